/*
 * Opens WebViewActivity with type 0 from the create-account screen, while the login screen's terms
 * listener uses type 1.
 */
package app.ui.mine.listener

import android.view.View
import com.torvatro.ztbzmfd.ui.WebViewActivity
import com.torvatro.ztbzmfd.ui.mine.CreateAccountActivity

/**
 * 创建账号协议点击监听器
 * 打开 type 为 0 的网页页面
 */
class CreateAccountTermsListener(private val activity: CreateAccountActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        WebViewActivity.launcher(activity, 0)
    }
}

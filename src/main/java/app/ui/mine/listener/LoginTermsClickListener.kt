/*
 * Opens WebViewActivity with type 1 from the login screen, unlike the create-account terms
 * listener, which uses 0.
 */
package app.ui.mine.listener

import android.view.View
import com.torvatro.ztbzmfd.ui.WebViewActivity
import com.torvatro.ztbzmfd.ui.mine.LoginActivity

/**
 * 登录协议点击监听器
 * 打开 type 为 1 的网页页面
 */
class LoginTermsClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        WebViewActivity.launcher(activity, 1)
    }
}

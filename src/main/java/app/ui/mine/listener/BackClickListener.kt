/*
 * Hands the click to the create-account activity's onBackPressed, so the button acts like the back
 * key.
 */
package app.ui.mine.listener

import android.view.View
import com.torvatro.ztbzmfd.ui.mine.CreateAccountActivity

/**
 * 返回按钮点击监听器
 * 处理创建账号页面返回按钮点击
 */
class BackClickListener(private val activity: CreateAccountActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}

/*
 * Starts the account login activity, then finishes the login activity, so going back from the new
 * screen does not return here.
 */
package app.ui.mine.listener

import android.content.Intent
import android.view.View
import com.torvatro.ztbzmfd.ui.mine.LoginAccountNewActivity
import com.torvatro.ztbzmfd.ui.mine.LoginActivity

/**
 * 账号登录点击监听器
 * 打开账号登录页并关闭当前页面
 */
class LoginAccountClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, LoginAccountNewActivity::class.java))
        activity.finish()
    }
}

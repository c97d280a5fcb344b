/*
 * Closes the login activity on either result of the user info refresh. The error message is
 * ignored, so a failure ends the same way as a success.
 */
package app.ui.mine.listener

import com.hhjz.adlib.adUtils.interceptors.RequestResultListener
import com.torvatro.ztbzmfd.ui.mine.LoginActivity

/**
 * 登录完成监听器
 * 刷新用户信息后无论成功或失败都关闭登录页
 */
class LoginFinishListener(private val activity: LoginActivity) : RequestResultListener {
    override fun error(msg: String?) {
        activity.finish()
    }

    override fun success() {
        activity.finish()
    }
}

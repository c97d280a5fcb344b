/*
 * Handles a login that returns no payload. A failure shows the raw message, and a null message
 * appears as "null". A success shows a toast, then refreshes user info through HHADSDK, and
 * LoginFinishListener closes the activity.
 */
package app.ui.mine.listener

import app.util.AppUtils
import com.hhjz.adlib.HHADSDK
import com.svkj.lib_trackz.callback.OnTrackListener
import com.torvatro.ztbzmfd.ui.mine.LoginActivity

/**
 * Track登录监听器
 * 处理Track登录成功/失败后的回调
 */
class LoginTrackListener(private val activity: LoginActivity) : OnTrackListener<Void> {
    override fun onFailure(msg: String?) {
        AppUtils.toast(activity, "$msg")
    }

    override fun onSuccess(result: Void?) {
        AppUtils.toast(activity, "登录成功！")
        HHADSDK.flushUserInfo(activity, LoginFinishListener(activity))
    }
}

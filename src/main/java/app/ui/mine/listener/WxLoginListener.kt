/*
 * Handles a login result that carries a WxLoginBean, whose fields are never read. A failure only
 * shows the message. A success shows a toast, refreshes user info through HHADSDK, and lets
 * LoginFinishListener close the login activity.
 */
package app.ui.mine.listener

import app.util.AppUtils
import com.hhjz.adlib.HHADSDK
import com.svkj.lib_trackz.bean.WxLoginBean
import com.svkj.lib_trackz.callback.OnTrackListener
import com.torvatro.ztbzmfd.ui.mine.LoginActivity

/**
 * 微信登录监听器
 * 处理微信登录成功/失败后的回调
 */
class WxLoginListener(private val activity: LoginActivity) : OnTrackListener<WxLoginBean> {
    override fun onFailure(msg: String) {
        AppUtils.toast(activity, "$msg")
    }

    override fun onSuccess(result: WxLoginBean?) {
        AppUtils.toast(activity, "登录成功！")
        HHADSDK.flushUserInfo(activity, LoginFinishListener(activity))
    }
}

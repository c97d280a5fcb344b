// Stand-in for the sign-in SDK's login calls (the lib_trackz SDK is not served): every login fails unless allowLogin is set.
package com.svkj.lib_trackz

import android.app.Activity
import com.svkj.lib_trackz.bean.WxLoginBean
import com.svkj.lib_trackz.callback.OnTrackListener

object TrackLogin {
    /** Only tests set this; the app never signs in for real. */
    @JvmStatic
    var allowLogin = false

    @JvmStatic
    fun phoneLogin(activity: Activity, phone: String, code: String, listener: OnTrackListener<Void>) {
        if (allowLogin) listener.onSuccess(null) else listener.onFailure("登录失败")
    }

    @JvmStatic
    fun wxLogin(activity: Activity, listener: OnTrackListener<WxLoginBean>) {
        if (allowLogin) listener.onSuccess(WxLoginBean()) else listener.onFailure("登录失败")
    }
}

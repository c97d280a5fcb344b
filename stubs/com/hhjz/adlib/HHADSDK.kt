// Stand-in for the ad SDK (not served): no ad is ever shown; every request is recorded and reported back at once.
package com.hhjz.adlib

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.hhjz.adlib.adUtils.interceptors.AdCallback
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener

object HHADSDK {
    /** Ad ids requested so far, in order. */
    val requests = mutableListOf<String>()

    fun loadInner(activity: Activity, adId: String, desc: String, callback: AdCallback?) {
        requests.add(adId)
        callback?.onAdError("no ad")
    }

    fun loadBanner(context: Context, container: ViewGroup, adId: String, desc: String, callback: AdCallback?) {
        requests.add(adId)
        callback?.onAdError("no ad")
    }

    fun flushUserInfo(activity: Activity, listener: RequestResultListener) {
        listener.success()
    }
}

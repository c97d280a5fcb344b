// Stand-in for the ad SDK's ad result callback.
package com.hhjz.adlib.adUtils.interceptors

interface AdCallback {
    fun onAdClose()
    fun onAdError(msg: String?)
}

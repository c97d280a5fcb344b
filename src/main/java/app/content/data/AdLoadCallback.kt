/*
 * Bridges ad results to an optional callback: a closed ad first stamps the throttle's
 * lastClickTime, while an error calls back without stamping.
 */
package app.content.data

import com.hhjz.adlib.adUtils.interceptors.AdCallback

class AdLoadCallback(private val throttle: ClickThrottle, private val callback: (() -> Unit)?) : AdCallback {
    override fun onAdClose() {
        throttle.lastClickTime = System.currentTimeMillis()
        callback?.invoke()
    }

    override fun onAdError(msg: String?) {
        callback?.invoke()
    }
}

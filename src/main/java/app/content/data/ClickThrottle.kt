/*
 * Provides one shared instance through which screens request interstitial and banner ads. Both
 * kinds report through an AdLoadCallback tied to this instance, so closing any ad updates
 * lastClickTime. Ad ids get a "cp" prefix, so id 3 loads "cp3".
 */
package app.content.data

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.hhjz.adlib.HHADSDK

/** Ad requests of the app's screens; lastClickTime spaces out tab interstitials. */
class ClickThrottle private constructor() {
    /**
     * Milliseconds since the epoch at which the last ad was closed; 0 until one closes.
     */
    var lastClickTime = 0L

    fun showInterstitial(activity: Activity, id: Int, desc: String, callback: (() -> Unit)?) {
        HHADSDK.loadInner(activity, "cp$id", desc, AdLoadCallback(this, callback))
    }

    fun showBanner(context: Context, container: ViewGroup, id: Int, desc: String, callback: (() -> Unit)?) {
        HHADSDK.loadBanner(context, container, "cp$id", desc, AdLoadCallback(this, callback))
    }

    companion object {
        private val instance = ClickThrottle()

        @JvmStatic
        fun getInstance() = instance
    }
}

/*
 * Adapts the ad library's splash screen with this app's layout, splash container and the library's
 * progress bar id. Before moving on to the main screen, it posts HotSetUpToFront on the default
 * EventBus under a condition.
 */
package com.torvatro.ztbzmfd.ui

import com.hhjz.adlib.R
import com.hhjz.adlib.base.BaseSplashCustomActivity
import com.torvatro.ztbzmfd.bean.HotSetUpToFront
import org.greenrobot.eventbus.EventBus

class HomeSplashActivity : BaseSplashCustomActivity() {

    override fun getLayoutId(): Int {
       return 2131427381
    }

    /**
     * The imported R is the ad library's, so the container id names the app's R in full.
     */
    override fun getFrameLayoutId(): Int {
       return  com.torvatro.ztbzmfd.R.id.splash_container
    }

    override fun getProgressBarId(): Int {
        return R.id.progressBar
    }

    /**
     * The event is posted before the base class navigates. For example, a hot launch with
     * adMaxCount 1 posts it, while adMaxCount 2 or a cold launch does not.
     */
    override fun goToMainActivity() {
        if (hotLaunch && adMaxCount <= 1) {
            EventBus.getDefault().post(HotSetUpToFront())
        }
        super.goToMainActivity()
    }
}

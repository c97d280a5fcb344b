// Stand-in for the ad SDK's splash screen: shows the splash layout, has no ad to show and goes on to the
// main screen named by the manifest meta-data "com.hhjz.adlib.MAIN_ACTIVITY" of this activity.
package com.hhjz.adlib.base

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

abstract class BaseSplashCustomActivity : Activity() {
    /** True when the SDK shows the splash again on a return from the background. */
    val hotLaunch: Boolean get() = intent.getBooleanExtra("hotLaunch", false)
    val adMaxCount: Int get() = intent.getIntExtra("adMaxCount", 1)

    abstract fun getLayoutId(): Int
    abstract fun getFrameLayoutId(): Int
    abstract fun getProgressBarId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        findViewById<View>(getProgressBarId()).visibility = View.VISIBLE
        // no ad to load into getFrameLayoutId()
        window.decorView.post { goToMainActivity() }
    }

    open fun goToMainActivity() {
        if (!hotLaunch) {
            val info = packageManager.getActivityInfo(ComponentName(this, javaClass), PackageManager.GET_META_DATA)
            startActivity(Intent().setClassName(this, info.metaData.getString("com.hhjz.adlib.MAIN_ACTIVITY")!!))
        }
        finish()
    }
}

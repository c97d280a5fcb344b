/*
 * Robolectric test of launch. The splash activity must finish on its own and start MainActivity. A
 * MainActivity built from that intent must show HomeFragment as its current, visible fragment.
 */
package com.torvatro.ztbzmfd

import com.torvatro.ztbzmfd.ui.HomeSplashActivity
import com.torvatro.ztbzmfd.ui.MainActivity
import com.torvatro.ztbzmfd.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashLeadsToMainWithHomeTab() {
        TestServers.use()
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java).setup().get()
        // The splash finishes after setup returns, not during it, so the test polls before reading
        // the started intent.
        waitUntil { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(main.currentFragment is HomeFragment)
        assertTrue(main.homeFragment!!.isVisible)
    }
}

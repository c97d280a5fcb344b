/*
 * Shows the fragment for the main screen's tab position and, after the first change, may show an
 * interstitial ad. Each of the four fragments is created on first use and cached in a MainActivity
 * field, so later switches reuse it, and the visible one is tracked in currentFragment. A switch
 * hides the current fragment and then shows or adds the target in frameLayout. The firstRun flag
 * keeps the ad from loading on the first emission.
 */
package app.detail

import androidx.lifecycle.Observer
import app.content.data.AdLoadCallback
import app.content.data.ClickThrottle
import com.hhjz.adlib.HHADSDK
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.ui.MainActivity
import com.torvatro.ztbzmfd.ui.fragment.Fragment2
import com.torvatro.ztbzmfd.ui.fragment.Fragment3
import com.torvatro.ztbzmfd.ui.home.HomeFragment
import com.torvatro.ztbzmfd.ui.mine.MineFragment

class MainTabObserver(private val mainActivity: MainActivity) : Observer<Int> {
    override fun onChanged(position: Int) {
        mainActivity.run {
            val targetFragment = when (position) {
                0 -> homeFragment ?: HomeFragment().also { homeFragment = it }
                1 -> fragment2 ?: Fragment2().also { fragment2 = it }
                2 -> fragment3 ?: Fragment3().also { fragment3 = it }
                3 -> mineFragment ?: MineFragment().also { mineFragment = it }
                else -> null
            } ?: return@run

            when {
                // Selecting the tab that is already visible matches neither branch, so fragments
                // stay as they are, but the ad check below still runs.
                currentFragment != null && currentFragment != targetFragment -> {
                    val fm = mFragmentManager
                    val transaction = fm!!.beginTransaction()
                    // A fragment added earlier only needs to be shown; otherwise it is added with
                    // its simple class name as tag.
                    if (targetFragment.isAdded) {
                        transaction.hide(currentFragment!!).show(targetFragment).commitAllowingStateLoss()
                    } else {
                        transaction.hide(currentFragment!!).add(R.id.frameLayout, targetFragment, targetFragment.javaClass.simpleName)
                            .commitAllowingStateLoss()
                    }
                    currentFragment = targetFragment
                }
                // On the first emission nothing is visible yet, so the target is only added; this
                // path uses commit rather than commitAllowingStateLoss.
                currentFragment == null -> {
                    val fm = mFragmentManager
                    val transaction = fm!!.beginTransaction()
                    transaction.add(R.id.frameLayout, targetFragment, targetFragment.javaClass.simpleName).commit()
                    currentFragment = targetFragment
                }
            }

            if (!firstRun) {
                // Show at most one interstitial per 500 ms
                val throttle = ClickThrottle.getInstance()
                // Tab positions 0 to 3 map to ad ids cp4 to cp7; position 2 loads "cp6".
                val adIndex = position + 4
                val now = System.currentTimeMillis()
                // The time is shared through the ClickThrottle singleton; a switch 300 ms after
                // the last ad is skipped and leaves lastClickTime unchanged.
                if (now - throttle.lastClickTime > 500L) {
                    throttle.lastClickTime = now
                    HHADSDK.loadInner(this@run, "cp$adIndex", "首页点击TAB切换展示插屏", AdLoadCallback(throttle, null))
                }
            }
            firstRun = false
        }
    }
}

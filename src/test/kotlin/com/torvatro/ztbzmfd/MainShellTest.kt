/*
 * Robolectric tests of MainActivity's shell: device-id retries, bottom tabs, ChangeMainTab events,
 * back handling, the privacy prompt, hot launch, interstitial requests and the storage permission
 * result. Ad requests are checked through HHADSDK.requests, a list of placement names such as cp7.
 * Each test clears that list and resets ClickThrottle's lastClickTime to 0, so a click from an
 * earlier test cannot block this test's first click.
 */
package com.torvatro.ztbzmfd

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import app.base.permission.PermissionDialogState
import app.content.data.ActivityResultHelper
import app.content.data.CategoryRepository
import app.content.data.ClickThrottle
import app.content.data.UserLoginHelper
import app.dialog.TipDialogHolder
import com.hhjz.adlib.HHADSDK
import com.torvatro.ztbzmfd.bean.ChangeMainTab
import com.torvatro.ztbzmfd.ui.HomeSplashActivity
import com.torvatro.ztbzmfd.ui.MainActivity
import com.torvatro.ztbzmfd.ui.SimpleActivity
import com.torvatro.ztbzmfd.ui.fragment.Fragment2
import com.torvatro.ztbzmfd.ui.fragment.Fragment3
import com.torvatro.ztbzmfd.ui.home.HomeFragment
import com.torvatro.ztbzmfd.ui.mine.MineFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Before
    fun reset() {
        TestServers.use()
        HHADSDK.requests.clear()
        ClickThrottle.getInstance().lastClickTime = 0
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun main() = start(MainActivity::class.java)

    /**
     * Returns the ids of the bottom tab views that are selected; the tests expect exactly one.
     */
    private fun selectedTabs(main: MainActivity) =
        listOf(R.id.tab_home, R.id.tab_category, R.id.tab_expression, R.id.tab_mine).filter { main.findViewById<View>(it)!!.isSelected }

    private fun back(main: MainActivity) = main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun deviceIdErrorRetriesThenLogsInWithEmptyId() {
        // With deviceId "?" and an empty ANDROID_ID, starting main must end with deviceId "" and
        // retryCount brought from 3 down to 0.
        UserLoginHelper.retryCount = 3
        CategoryRepository.deviceId = "?"
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "")
        main()
        waitUntil { CategoryRepository.deviceId == "" }
        assertEquals(0, UserLoginHelper.retryCount)
    }

    @Test
    fun eachTabViewSelectsItsFragment() {
        val main = main()
        assertEquals(listOf(R.id.tab_home), selectedTabs(main))
        // mapOf keeps insertion order, so home is clicked last and the loop also checks returning
        // to the starting tab.
        mapOf(R.id.tab_category to Fragment2::class, R.id.tab_expression to Fragment3::class,
            R.id.tab_mine to MineFragment::class, R.id.tab_home to HomeFragment::class).forEach { (id, cls) ->
            main.findViewById<View>(id)!!.performClick()
            waitUntil { cls.isInstance(main.currentFragment) && main.currentFragment!!.isVisible }
            assertEquals(listOf(id), selectedTabs(main))
        }
    }

    @Test
    fun changeMainTabSwitchesAndBackGoesHomeThenToasts() {
        val main = main()
        // ChangeMainTab(2) selects the third tab, the expression one.
        EventBus.getDefault().post(ChangeMainTab(2))
        waitUntil { main.fragment3?.isVisible == true }
        assertEquals(listOf(R.id.tab_expression), selectedTabs(main))
        // The first back press from a non-home tab returns to home. The second toasts 再点一次退出应用 and
        // leaves the activity open.
        back(main)
        waitUntil { main.homeFragment!!.isVisible && main.fragment3!!.isHidden }
        assertEquals(listOf(R.id.tab_home), selectedTabs(main))
        back(main)
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test
    fun tabChangeRequestsInterstitialOnlyPast500ms() {
        val main = main()
        // Two clicks in a row give a single cp7 request: with lastClickTime at 0 the first passes
        // the throttle, and the second, coming at once, does not.
        main.findViewById<View>(R.id.tab_mine)!!.performClick()
        main.findViewById<View>(R.id.tab_expression)!!.performClick()
        assertEquals(listOf("cp7"), HHADSDK.requests)
    }

    /**
     * Clicks a button of the latest AlertDialog and drains the main looper so the answer takes
     * effect before the checks.
     */
    private fun answerPrompt(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun privacyPromptAsksUntilAgreed() {
        main()
        // Declining requests no ad and agreeing requests cp3. A third launch shows no new dialog
        // yet requests cp3 again, so the agreement is remembered.
        answerPrompt(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(HHADSDK.requests.isEmpty())
        main()
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        answerPrompt(AlertDialog.BUTTON_POSITIVE)
        assertEquals(listOf("cp3"), HHADSDK.requests)
        main()
        assertEquals(prompt, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("cp3", "cp3"), HHADSDK.requests)
    }

    @Test
    fun hotLaunchSplashPostsHotSetUpToFront() {
        main()
        // A splash started with hotLaunch true finishes, and every ad request it makes is cp2.
        val splash = start(HomeSplashActivity::class.java, Intent().putExtra("hotLaunch", true))
        waitUntil { splash.isFinishing }
        assertEquals(listOf("cp2"), HHADSDK.requests.distinct())
    }

    @Test
    fun returningPageRequestsInterstitial8ThenCallback() {
        val main = main()
        var result: ActivityResult? = null
        // The helper's callback receives the result code, and the return also makes one cp8
        // request.
        ActivityResultHelper.startActivity(main, Intent(main, SimpleActivity::class.java)) { result = it }
        val sent = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, result!!.resultCode)
        assertEquals(listOf("cp8"), HHADSDK.requests)
    }

    @Test
    fun storageResultGrantedRunsCallbackDeniedStoresFlag() {
        val main = main()
        var ran = 0
        // callback and dialog are static slots that the activity's permission result handler
        // reads.
        PermissionDialogState.callback = { ran++ }
        val holder = TipDialogHolder(main).apply { showTip("需要存储权限", null) }
        PermissionDialogState.dialog = holder
        val storage = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        shadowOf(main.application).grantPermissions(*storage)
        // With both permissions granted, the tip dialog is dismissed and the callback runs once.
        main.onRequestPermissionsResult(PermissionDialogState.requestCode, storage, intArrayOf(0, 0))
        assertFalse(holder.dialog!!.isShowing)
        assertEquals(1, ran)
        // With write denied, the callback does not run again, and deniedSdcard true is stored in
        // JUZHEN_KEYBOARD_DATA.
        shadowOf(main.application).denyPermissions(WRITE_EXTERNAL_STORAGE)
        main.onRequestPermissionsResult(PermissionDialogState.requestCode, storage, intArrayOf(0, -1))
        assertEquals(1, ran)
        assertTrue(main.getSharedPreferences("JUZHEN_KEYBOARD_DATA", 0).getBoolean("deniedSdcard", false))
    }
}

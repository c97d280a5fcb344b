/*
 * Checks under Robolectric that each entry on the main screen's mine tab starts its own activity,
 * and that the two web entries differ only by their "type" extra. It also checks that the web page
 * activity loads the bundled asset and title for each type, and that the contact page copies a
 * number to the clipboard. Only the first test needs the local servers, so only it calls
 * TestServers.use().
 */
package com.torvatro.ztbzmfd

import android.content.ClipboardManager
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.torvatro.ztbzmfd.ui.CollectExpressionListActivity
import com.torvatro.ztbzmfd.ui.CollectWallpaperListActivity
import com.torvatro.ztbzmfd.ui.MainActivity
import com.torvatro.ztbzmfd.ui.WebViewActivity
import com.torvatro.ztbzmfd.ui.mine.ContactUsActivity
import com.torvatro.ztbzmfd.ui.mine.LoginActivity
import com.torvatro.ztbzmfd.ui.mine.SuggestionActivity
import com.torvatro.ztbzmfd.ui.sdkInfo.SecretSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @Test
    fun eachMineEntryOpensItsPage() {
        // Touching TestServers runs its init, which starts the three local servers and sets the
        // URL system properties before the main activity is built.
        TestServers.use()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tab_mine).performClick()
        // The fragment becomes visible only once the looper has handled the tab click; waitUntil
        // fails the test if that never happens.
        waitUntil { main.mineFragment?.isVisible == true }
        val b = main.mineFragment!!.mViewDataBinding
        // Pairs each entry view with the activity it must start; agreement and privacy policy both
        // open WebViewActivity and are told apart only by the "type" extra gathered below.
        val entries = listOf(
            b.tvLogin to LoginActivity::class.java, b.tvCollectExpression to CollectExpressionListActivity::class.java,
            b.tvCollectWallpaper to CollectWallpaperListActivity::class.java, b.tvSuggestion to SuggestionActivity::class.java,
            b.tvAgreement to WebViewActivity::class.java, b.tvPrivacyPolicy to WebViewActivity::class.java,
            b.tvPrivacySettings to SecretSettingActivity::class.java, b.tvContactUs to ContactUsActivity::class.java
        )
        val types = mutableListOf<Int>()
        for ((view, page) in entries) {
            view.performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so each turn of the
            // loop sees only the intent from its own click.
            val intent = shadowOf(main).nextStartedActivity
            // The entry's text is the failure message, so a wrong mapping names the entry that
            // caused it.
            assertEquals(view.text.toString(), page.name, intent.component!!.className)
            if (page == WebViewActivity::class.java) types += intent.getIntExtra("type", -1)
            // Building the started page from the very intent the entry sent checks that the page
            // can be created from it.
            Robolectric.buildActivity(page, intent).setup()
        }
        // Agreement is listed before privacy policy, so their type extras must come out as 0 then
        // 1.
        assertEquals(listOf(0, 1), types)
    }

    @Test
    fun webViewShowsTheShippedPageOfItsType() {
        val app = RuntimeEnvironment.getApplication()
        // Each triple is the type extra, the asset name and the expected title; for example, type
        // 0 must show the first title and load user_agreement.html.
        for ((type, page, title) in listOf(Triple(0, "user_agreement", "用户协议"), Triple(1, "privacy_policy", "隐私政策"))) {
            val intent = Intent(app, WebViewActivity::class.java).putExtra("type", type)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(title, web.mViewDataBinding.titleBar.tvTitle.text.toString())
            assertEquals("file:///android_asset/$page.html", shadowOf(web.mViewDataBinding.webView).lastLoadedUrl)
            // assets.open throws if the file is missing, so this checks both that the asset ships
            // and that it contains the title.
            assertTrue(app.assets.open("$page.html").reader().readText().contains(title))
        }
    }

    @Test
    fun copyPutsTheNumberOnTheClipboard() {
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val rows = contact.mViewDataBinding.llContacts
        // One row is expected per item of the contacts string array.
        assertEquals(contact.resources.getStringArray(R.array.contacts).size, rows.childCount)
        (rows.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // The clicked view is the second child of the first row; the number must end up as the
        // first item of the primary clip.
        val clip = (contact.getSystemService(ClipboardManager::class.java)).primaryClip!!
        assertEquals("400-000-0000", clip.getItemAt(0).text.toString())
        assertEquals("已将客服电话复制到粘贴板", ShadowToast.getTextOfLatestToast())
    }
}

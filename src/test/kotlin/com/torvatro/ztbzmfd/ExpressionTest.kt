/*
 * Robolectric tests of expressions: type pages inside Fragment3, list rows, the detail page, the
 * collected list and failed fetches. Images come from TestServers.expression.baseUrl and are
 * compared byte for byte with files under stubs/server/data/expression. Before each test, the
 * download map and the collected list are re-initialised and emptied. Both are saved to
 * SharedPreferences JUZHEN_DATA, and the tests search those saved strings for file names.
 */
package com.torvatro.ztbzmfd

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.content.data.CollectExpressionStore
import app.content.data.ExpressionFetchTask
import app.content.data.ExpressionItemListTypeProvider
import app.content.data.ExpressionMapType
import app.content.data.ExpressionStore
import app.content.data.TabTypes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.ui.CollectExpressionListActivity
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity
import com.torvatro.ztbzmfd.ui.MainActivity
import com.torvatro.ztbzmfd.ui.fragment.CollectExpressionListFragment
import com.torvatro.ztbzmfd.ui.fragment.ExpressionListFragment
import com.torvatro.ztbzmfd.ui.fragment.Fragment3
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ExpressionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val base get() = TestServers.expression.baseUrl
    /**
     * Each read binds port 0, closes the socket and returns a URL on that now-unused local port,
     * so requests to it fail to connect.
     */
    private val deadUrl get() = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
    /**
     * Builds the item a page is expected to hold. For example, item("卡通", "katong/1") has type 卡通
     * and URL base/files/katong/1.png.
     */
    private fun item(type: String, file: String) = ExpressionItem(type, "$base/files/$file.png")
    private fun png(file: String) = File("stubs/server/data/expression/$file.png").readBytes()
    private fun prefs(key: String) = app.getSharedPreferences("JUZHEN_DATA", 0).getString(key, "")!!
    private fun type(f: androidx.fragment.app.Fragment) = f.requireArguments().getString("type")

    @Before
    fun reset() {
        TestServers.use()
        // init takes a type token for the map, and the value is then replaced with an empty map,
        // so pages from earlier tests do not count as cached.
        ExpressionStore.getDownloadList().apply { init(app) { ExpressionMapType().type }; value = LinkedHashMap() }
        CollectExpressionStore.getList().apply { init(app, ExpressionItemListTypeProvider); items.clear() }
    }

    /** The gallery row the next MediaStore insert gets. */
    private fun gallery() = ByteArrayOutputStream().also {
        // Registers a buffer for the image URI ending in /1, so bytes written to the first
        // inserted image land in the returned stream. Each saving test calls this just before its
        // save click.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), it)
    }

    private fun expressionPage(type: String): ExpressionListFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicks the expression tab, then waits until Fragment3's child fragments include one
        // whose "type" argument matches, because the pager creates pages after the switch.
        main.mViewDataBinding.tabExpression.performClick()
        waitUntil { (main.currentFragment as? Fragment3)?.childFragmentManager?.fragments?.any { type(it) == type } == true }
        return (main.currentFragment as Fragment3).childFragmentManager.fragments.first { type(it) == type } as ExpressionListFragment
    }

    private fun row(rv: RecyclerView, pos: Int): View {
        // Measures and lays out the list at an exact 1080 by 4000 so that view holders exist;
        // without layout, findViewHolderForAdapterPosition finds none and the !! throws.
        val spec = { n: Int -> View.MeasureSpec.makeMeasureSpec(n, View.MeasureSpec.EXACTLY) }
        rv.measure(spec(1080), spec(4000))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun typePageFetchesShowsCachesAndReloadsFromCache() {
        val first = expressionPage("推荐")
        val f3 = (first.parentFragment as Fragment3).mViewDataBinding
        // Fragment3's tab row shows TabTypes.type, in order.
        assertEquals(TabTypes.type, shownTexts(f3.myTabs))
        // 推荐 yields four items, tuijian/1 through tuijian/4, in that order.
        waitUntil { first.expressionAdapter.data.size == 4 }
        assertEquals((1..4).map { item("推荐", "tuijian/$it") }, first.expressionAdapter.data)
        // The fetched list is kept under its type in the download map and written to preferences.
        assertEquals(first.expressionAdapter.data, ExpressionStore.getDownloadList().value!!["推荐"])
        assertTrue("tuijian/4.png" in prefs("ExpressionDownloadList"))
        // Moving two pages away lets the pager destroy the first page's view, and moving back
        // rebuilds it. The rebuilt header must still hold exactly one child.
        f3.viewPager.setCurrentItem(2, false)
        waitUntil { first.view == null }
        f3.viewPager.setCurrentItem(0, false)
        waitUntil { first.view != null }
        assertEquals(1, first.expressionAdapter.headerLayout!!.childCount)
        // With the expression URL on a dead port, a new page must still show the same items, taken
        // from the stored map. The finally block restores the base URL for later tests.
        System.setProperty("ztbzmfd.expression.url", deadUrl)
        try {
            val again = expressionPage("推荐")
            waitUntil { again.expressionAdapter.data == first.expressionAdapter.data }
        } finally {
            System.setProperty("ztbzmfd.expression.url", base)
        }
    }

    @Test
    fun listItemOpensDetailTogglesFavouriteAndSaves() {
        val page = expressionPage("卡通")
        waitUntil { page.expressionAdapter.data.size == 3 }
        // Adapter position 1 holds katong/1, as the extras check shows. Both the whole row and its
        // arrow_image must open the detail page with that item.
        val row = row(page.mViewDataBinding.list, 1)
        for (view in listOf(row, row.findViewById(R.id.arrow_image))) {
            view.performClick()
            val started = shadowOf(page.requireActivity()).nextStartedActivity
            assertEquals(ExpressionDetailActivity::class.java.name, started.component!!.className)
            assertEquals(item("卡通", "katong/1"), started.getSerializableExtra("expressionItem"))
        }
        // left_image toggles the favourite. The first click selects it and saves katong/1.png in
        // CollectExpressionList, and the second click clears both.
        val fav = row.findViewById<View>(R.id.left_image)
        fav.performClick()
        assertTrue(fav.isSelected && "katong/1.png" in prefs("CollectExpressionList"))
        fav.performClick()
        assertFalse(fav.isSelected || "katong" in prefs("CollectExpressionList"))
        val saved = gallery()
        row.findViewById<View>(R.id.right_image).performClick()
        // Saving finishes asynchronously; the 下载成功 toast marks the end, after which the buffer
        // must equal the stub PNG.
        waitUntil { ShadowToast.getTextOfLatestToast() == "下载成功" }
        assertArrayEquals(png("katong/1"), saved.toByteArray())
    }

    @Test
    fun detailCollectsSharesAndSavesTheKeptFile() {
        val e = item("萌宠", "mengchong/2")
        val intent = Intent(app, ExpressionDetailActivity::class.java).putExtra("expressionItem", e)
        val detail = Robolectric.buildActivity(ExpressionDetailActivity::class.java, intent).setup().get()
        val b = detail.mViewDataBinding
        // tvType shows the item's type.
        assertEquals("萌宠", b.tvType.text.toString())
        b.tvCollect.performClick()
        assertTrue(CollectExpressionStore.contains(e))
        // A second detail page for the same item opens with tvCollect already selected, so the
        // collected state is read from the store when the page opens.
        assertTrue(Robolectric.buildActivity(ExpressionDetailActivity::class.java, intent).setup().get().mViewDataBinding.tvCollect.isSelected)
        b.tvShare.performClick()
        // The test waits for tempFile to be set before reading the started chooser.
        waitUntil { detail.tempFile != null }
        val chooser = shadowOf(detail).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, chooser.action to send.action)
        // The shared stream URI uses the app's fileprovider authority.
        assertEquals("${app.packageName}.fileprovider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        val saved = gallery()
        b.tvSave.performClick()
        // This save needs no wait: the toast is already shown when performClick returns.
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
        assertArrayEquals(png("mengchong/2"), saved.toByteArray())
        // A second share starts a chooser at once, with no wait.
        b.tvShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).nextStartedActivity.action)
        // A detail activity started without an expressionItem extra finishes during setup.
        assertTrue(Robolectric.buildActivity(ExpressionDetailActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun collectedListShowsTypesCountOpensDetailAndGoesBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Adds three items across two types before the collected list opens.
        listOf(item("卡通", "katong/1"), item("推荐", "tuijian/1"), item("卡通", "katong/2")).forEach { CollectExpressionStore.add(it) }
        val act = Robolectric.buildActivity(CollectExpressionListActivity::class.java).setup().get()
        val pages = { act.supportFragmentManager.fragments.filterIsInstance<CollectExpressionListFragment>().associateBy { type(it) } }
        // The collected list has one page per type.
        waitUntil { pages().size == 2 }
        assertEquals("共收藏 3 张表情包", act.mViewDataBinding.tvCount.text.toString())
        val data = pages().mapValues { (_, p) -> (p.mViewDataBinding.list.adapter as BaseQuickAdapter<*, *>).data }
        // Within a type, later-added items come first, so katong/2 is listed before katong/1.
        assertEquals(mapOf("推荐" to listOf(item("推荐", "tuijian/1")), "卡通" to listOf(item("卡通", "katong/2"), item("卡通", "katong/1"))), data)
        val list = pages().getValue("推荐").mViewDataBinding.list
        // Position 1 opens tuijian/1, and the view at position 0 contains backImage.
        row(list, 1).performClick()
        assertEquals(item("推荐", "tuijian/1"), shadowOf(act).nextStartedActivity.getSerializableExtra("expressionItem"))
        // backImage finishes this page and, as the wait shows, leaves MainActivity on Fragment3.
        row(list, 0).findViewById<View>(R.id.backImage).performClick()
        waitUntil { main.currentFragment is Fragment3 }
        assertTrue(act.isFinishing)
    }

    @Test
    fun unknownWordOrFailedFetchLeavesThePageEmpty() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A page for a word with no stub data gains a key in the download map, yet its adapter
        // stays empty.
        val page = ExpressionListFragment().apply { arguments = bundleOf("type" to "无此词") }
        main.supportFragmentManager.beginTransaction().add(R.id.frameLayout, page).commitNow()
        waitUntil { ExpressionStore.getDownloadList().value!!.containsKey("无此词") }
        assertTrue(page.expressionAdapter.data.isEmpty())
        var got: List<ExpressionItem>? = null
        // A direct fetch to a dead port must still call back, with an empty list.
        val url = "$deadUrl/api/img/apihzbqbbaidu.php?words=推荐"
        ExpressionFetchTask(Request.Builder().url(url).build(), url, "推荐") { got = it }.invoke()
        waitUntil { got != null }
        assertTrue(got!!.isEmpty())
    }
}

/*
 * Robolectric tests of the content flow: device login and token handover, home tabs, banner
 * slides, the categories tab, the wallpaper list, and replies that must change nothing. Expected
 * values are read from stubs/server/data/content rather than written in. The tests expect that
 * folder's file names to appear as URLs under TestServers.content.baseUrl. Before each test, the
 * static token callback and both caches are emptied, so every wait sees a fresh load.
 */
package com.torvatro.ztbzmfd

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.content.data.CategoriesFetchTask
import app.content.data.CategoriesLoader
import app.content.data.CategoriesResourcesFetchTask
import app.content.data.CategoryRepository
import app.content.data.ResourceConfig
import app.content.data.UserLoginHelper
import app.detail.WallpaperListCallback
import app.ui.home.listener.HomeDataCallback
import com.google.gson.Gson
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.net.utils.MyFragmentPagerAdapter
import com.torvatro.ztbzmfd.ui.MainActivity
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import com.torvatro.ztbzmfd.ui.WallpaperListActivity
import com.torvatro.ztbzmfd.ui.fragment.Fragment2
import com.torvatro.ztbzmfd.ui.fragment.Fragment3
import com.torvatro.ztbzmfd.ui.fragment.WallpaperListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ContentTest {
    private val dir = File("stubs/server/data/content")
    /**
     * categories.json parses as a map, and the list under key "1" holds the categories, each with
     * string name and id. The order matters because the tests index into it, as in names[4] and
     * ids[5].
     */
    @Suppress("UNCHECKED_CAST")
    private val categories = (Gson().fromJson(File(dir, "categories.json").readText(), Map::class.java)["1"] as List<Map<String, String>>)
    private val names = categories.map { it["name"]!! }
    private val ids = categories.map { it["id"]!! }
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("JUZHEN_Account_DATA", 0)

    /**
     * Lists the category's stub folder, sorts the names and turns each into a URL. For example,
     * a.jpg and b.jpg under id 7 give base/files/7/a.jpg and then base/files/7/b.jpg, the order
     * the adapters must show.
     */
    private fun urls(id: String) = dir.resolve(id).list()!!.sorted().map { "${TestServers.content.baseUrl}/files/$id/$it" }

    @Before
    fun reset() {
        TestServers.use()
        // These objects are static, so values left by an earlier test would let waits such as
        // ResourceConfig.cache.isNotEmpty() pass before anything is fetched.
        CategoryRepository.tokenCallback = null
        CategoryRepository.categoriesCache.clear()
        ResourceConfig.cache.clear()
    }

    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen counts as ready once ResourceConfig.cache has entries, and later
        // navigation in the tests relies on that cache.
        waitUntil { ResourceConfig.cache.isNotEmpty() }
        return main
    }

    private fun click(root: View, text: String) {
        // Takes the first TextView showing exactly text, then climbs to the nearest ancestor with
        // a click listener, since the clickable view often wraps the label. first throws if no
        // view matches.
        var v: View = views(root).first { it is TextView && it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * Returns a depth-first list of the view and all its descendants, with each parent before its
     * children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun deviceLoginStoresTokenAndHandsItOver() {
        var handed: String? = null
        // The callback is registered before login and must receive the token that login stores.
        CategoryRepository.fetchToken { handed = it }
        UserLoginHelper.login(app, "device-1")
        waitUntil { handed != null }
        // The handed token must equal the one saved under "token" in JUZHEN_Account_DATA.
        assertEquals(prefs.getString("token", ""), handed)
        var loaded: List<String>? = null
        // A CategoriesLoader passed to fetchToken after login must end with the category names in
        // the order of categories.json.
        CategoryRepository.fetchToken(CategoriesLoader { list -> loaded = list.map { it.name!! } })
        waitUntil { loaded != null }
        assertEquals(names, loaded)
    }

    @Test
    fun homeTabShowsServerCategoriesAndTheirWallpapers() {
        val binding = home().homeFragment!!.mViewDataBinding
        // The first three pager pages are cast to WallpaperListFragment, and the tab row must show
        // exactly three names, the first three categories.
        val pages = (0 until 3).map { (binding.viewPager.adapter as MyFragmentPagerAdapter).getItem(it) as WallpaperListFragment }
        waitUntil { pages.all { it.adapter.data.isNotEmpty() } && shownTexts(binding.myTabs).size == 3 }
        assertEquals(names.take(3), shownTexts(binding.myTabs))
        // The cache maps every category name to its id, not only the three shown as tabs.
        assertEquals(names.zip(ids).toMap(), ResourceConfig.cache)
        // Each page shows the first four files of its category, in sorted name order.
        pages.forEachIndexed { i, page -> assertEquals(urls(ids[i]).take(4), page.adapter.data.map { it.url }) }
    }

    @Test
    fun bannerSlidesOpenFirstCategoryExpressionsAndCategories() {
        val main = home()
        val banner = main.homeFragment!!.mViewDataBinding.banner
        waitUntil { "查看更多分类" in shownTexts(banner) }
        // This slide's label is the first category name followed by 类壁纸. Its click starts an
        // activity with that name as "type", while the next two slides switch MainActivity's
        // fragment instead.
        click(banner, "${names[0]}类壁纸")
        assertEquals(names[0], shadowOf(main).nextStartedActivity.getStringExtra("type"))
        click(banner, "治愈温柔表情包")
        assertTrue(main.currentFragment is Fragment3)
        click(banner, "查看更多分类")
        assertTrue(main.currentFragment is Fragment2)
    }

    @Test
    fun categoriesTabListsCachedCategoriesAndOpensOne() {
        val main = home()
        click(main.window.decorView, "分类")
        // Fragment2's list must show every category name in order before the fifth one is clicked.
        waitUntil { main.fragment2?.view != null && shownTexts(main.fragment2!!.mViewDataBinding.list) == names }
        click(main.fragment2!!.requireView(), names[4])
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WallpaperListActivity::class.java.name, next.component!!.className)
        assertEquals(names[4], next.getStringExtra("type"))
    }

    @Test
    fun wallpaperListCountsServerWallpapersAndOpensDetail() {
        home()
        val intent = Intent(app, WallpaperListActivity::class.java).putExtra("type", names[2])
        val list = Robolectric.buildActivity(WallpaperListActivity::class.java, intent).setup().get()
        val urls = urls(ids[2])
        // The count text is 共 N 张壁纸, where N is the number of files in the third category's
        // folder; five files give 共 5 张壁纸.
        waitUntil { list.mViewDataBinding.tvCount.text.toString() == "共 ${urls.size} 张壁纸" }
        assertEquals(names[2], list.mViewDataBinding.titleBar.tvTitle.text.toString())
        assertEquals(urls, list.wallpaperAdapter.data.map { it.url })
        // Rows exist only after layout, so the test waits for a root_layout view and clicks the
        // first one found, which holds the first URL.
        waitUntil { list.mViewDataBinding.list.findViewById<View>(R.id.root_layout) != null }
        list.mViewDataBinding.list.findViewById<View>(R.id.root_layout)!!.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(WallpaperDetailActivity::class.java.name, next.component!!.className)
        // The detail intent carries, under "wallpaperItem", a WallpaperItem made of the first URL
        // and the category name.
        assertEquals(WallpaperItem(urls[0], names[2]), next.getSerializableExtra("wallpaperItem", WallpaperItem::class.java))
    }

    @Test
    fun replyWithAnotherCodeOrNoServerLeavesScreensEmpty() {
        // Stores a token the server did not issue, so the first pass of the loop below gets
        // replies carrying another code.
        prefs.edit().putString("token", "never-issued").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = Intent(app, WallpaperListActivity::class.java).putExtra("type", names[5])
        val list = Robolectric.buildActivity(WallpaperListActivity::class.java, intent).setup().get()
        // Binding port 0 and closing the socket gives a local port with nothing listening, so the
        // second pass cannot connect.
        val offline = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        for (base in listOf(TestServers.content.baseUrl, offline).map { "$it/open/v1/" }) {
            // Both tasks run directly against each base, with callbacks tied to the live home
            // fragment and list activity.
            CategoriesFetchTask(base + "categories?type=1", HomeDataCallback(main.homeFragment!!)).invoke()
            CategoriesResourcesFetchTask(base + "resources?categoryId=" + ids[5], ids[5], WallpaperListCallback(list, names[5])).invoke()
        }
        // Drains queued main-looper work so any posted callback has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Neither kind of reply may fill a cache, create the pager adapter, or set the count text
        // and list data.
        assertTrue(ResourceConfig.cache.isEmpty() && ids[5] !in CategoryRepository.categoriesCache)
        assertEquals(null, main.homeFragment!!.mViewDataBinding.viewPager.adapter)
        assertEquals("", list.mViewDataBinding.tvCount.text.toString())
        assertEquals(0, list.wallpaperAdapter.data.size)
    }
}

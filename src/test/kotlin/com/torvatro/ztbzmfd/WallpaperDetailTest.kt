/*
 * Drives the wallpaper detail page against the local content server. It covers the favourite
 * toggle and its stored list, downloads into MediaStore, setting the system or lock wallpaper for
 * each of three choices, the write-settings permission path, the preview page, the favourites list
 * and a failing download. The reset before each test empties the shared WallpaperStore list and
 * gives it the application context, so one test's favourites do not leak into another.
 * chooseAndConfirm is the common path through the set-wallpaper dialog: open it, wait for its
 * three tabs, pick one, wait for the mark to move, then confirm.
 */
package com.torvatro.ztbzmfd

import android.app.AppOpsManager
import android.app.WallpaperManager
import android.content.ContentUris
import android.content.Intent
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content.data.SpDataList
import app.content.data.WallpaperItemListTypeProvider
import app.content.data.WallpaperStore
import com.torvatro.ztbzmfd.bean.ChangeMainTab
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.ui.CollectWallpaperListActivity
import com.torvatro.ztbzmfd.ui.PreviewActivity
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import com.torvatro.ztbzmfd.widget.MyTabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.SoftReference

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests expect this image to decode as 270x480 and to match
     * stubs/server/data/content/101/1.png byte for byte.
     */
    private val item = WallpaperItem(TestServers.content.baseUrl + "/files/101/1.png", "动漫")

    @Before
    fun reset() {
        TestServers.use()
        WallpaperStore.getList().apply { items.clear(); contextRef = SoftReference(app) }
    }

    /**
     * The wallpaper reaches the activity as the "wallpaperItem" extra; by default it is item.
     */
    private fun openDetail(wallpaper: WallpaperItem = item) = Robolectric.buildActivity(WallpaperDetailActivity::class.java,
        Intent(app, WallpaperDetailActivity::class.java).putExtra("wallpaperItem", wallpaper)).setup().get()

    /**
     * Builds a new SpDataList under the "CollectWallpaperList" key, so the check reads what was
     * stored rather than the page's own list.
     */
    private fun storedFavourites() = SpDataList<WallpaperItem>("CollectWallpaperList").apply { init(app, WallpaperItemListTypeProvider) }.items

    @Test
    fun detailShowsInfoAndFavouriteTogglePersists() {
        val detail = openDetail()
        // The info text joins the type and the pixel size once the image has loaded, so the test
        // waits for "动漫 · 270x480".
        waitUntil { detail.mViewDataBinding.tvInfo.text.toString() == "动漫 · 270x480" }
        assertEquals("动漫", detail.mViewDataBinding.tvType.text.toString())
        detail.mViewDataBinding.ivFavorite.performClick()
        assertEquals(listOf(item), storedFavourites())
        // A fresh detail page for the same item must start out selected, which shows the favourite
        // outlives the activity.
        assertTrue(openDetail().mViewDataBinding.ivFavorite.isSelected)
        detail.mViewDataBinding.ivFavorite.performClick()
        // A second click must remove the item again.
        assertEquals(emptyList<WallpaperItem>(), storedFavourites())
    }

    @Test
    fun downloadReachesMediaStoreAndSecondReusesFile() {
        // Registers output streams for media ids 1 and 2; the test expects the first insert to get
        // id 1 and the second id 2, so each download's bytes land in saved[0] and saved[1].
        val saved = (1..2).map { ByteArrayOutputStream().also { out -> shadowOf(app.contentResolver)
            .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.toLong()), out) } }
        val detail = openDetail()
        detail.mViewDataBinding.btnDownload.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "下载成功" }
        val file = detail.tempFile!!
        val png = File("stubs/server/data/content/101/1.png").readBytes()
        assertArrayEquals(png, saved[0].toByteArray())
        // single() fails unless exactly one insert has happened so far.
        val values = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("Pictures/MyWallpaper", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        ShadowToast.reset()
        detail.mViewDataBinding.btnDownload.performClick()
        // This is checked without waiting, so a second download that reuses tempFile must show its
        // toast within the click itself.
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
        // The same file object means the second download reused the file instead of fetching it
        // again.
        assertEquals(file, detail.tempFile)
        assertArrayEquals(png, saved[1].toByteArray())
    }

    private fun chooseAndConfirm(detail: WallpaperDetailActivity, choice: Int) {
        detail.mViewDataBinding.btnSetWallpaper.performClick()
        // The latest dialog is the set-wallpaper chooser opened by the click.
        val dialog = ShadowDialog.getLatestDialog()
        val tabs = dialog.requireViewById<MyTabLayout>(R.id.tab_layout)
        waitUntil { tabs.childCount == 3 }
        tabs.getChildAt(choice).performClick()
        // Waits until only the chosen tab shows its image mark; for choice 1, tabs 0 and 2 must be
        // hidden and tab 1 visible.
        waitUntil { (0..2).all { (tabs.getChildAt(it).requireViewById<View>(R.id.image).visibility == View.VISIBLE) == (it == choice) } }
        dialog.requireViewById<View>(R.id.tv_confirm).performClick()
    }

    /**
     * Native graphics mode makes bitmaps decode with their real size, which the 270x480 checks
     * rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachChoiceSetsItsWallpaperFlagsDownloadedOrReused() {
        // Expected (system, lock) result for each choice: 0 sets system only, 1 sets lock only, 2
        // sets both.
        val expected = listOf(true to false, false to true, true to true)
        for (choice in 0..2) {
            val detail = openDetail()
            // Runs two rounds on the same page per choice: the first downloads and the second
            // should reuse the file, which the equality check after the loop confirms.
            val files = (1..2).map {
                // Resetting before each round means the checks see only that round's wallpapers
                // and toast.
                ShadowWallpaperManager.reset()
                ShadowToast.reset()
                chooseAndConfirm(detail, choice)
                waitUntil { ShadowToast.getTextOfLatestToast() == "设置成功" }
                val manager = shadowOf(WallpaperManager.getInstance(app))
                // A flag counts as holding the wallpaper only if its bitmap is 270x480.
                val holds = { flag: Int -> manager.getBitmap(flag)?.let { it.width to it.height } == (270 to 480) }
                assertEquals(expected[choice], holds(WallpaperManager.FLAG_SYSTEM) to holds(WallpaperManager.FLAG_LOCK))
                detail.tempFile
            }
            assertEquals(files[0], files[1])
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lockChoiceOnAndroid9SetsOnlyTheLockScreen() {
        val detail = openDetail()
        val sdk = Build.VERSION.SDK_INT
        // Pretends to be on API level 28 by writing SDK_INT; the finally block restores the real
        // level even if the wait fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            chooseAndConfirm(detail, 1)
            waitUntil { ShadowToast.getTextOfLatestToast() == "设置成功" }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val manager = shadowOf(WallpaperManager.getInstance(app))
        val holds = { flag: Int -> manager.getBitmap(flag)?.let { it.width to it.height } == (270 to 480) }
        assertEquals(false to true, holds(WallpaperManager.FLAG_SYSTEM) to holds(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun withoutWriteSettingsConfirmOpensSettingsPage() {
        // Setting MODE_IGNORED for write settings denies the app that permission.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val detail = openDetail()
        chooseAndConfirm(detail, 0)
        val next = shadowOf(detail).nextStartedActivity
        // Confirming then opens the system page for this package's write-settings permission
        // instead of setting a wallpaper.
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", next.action)
        assertEquals("package:" + app.packageName, next.dataString)
    }

    @Test
    fun previewTabsShowAndHideTextsAndCloseFinishes() {
        val detail = openDetail()
        detail.mViewDataBinding.btnPreview.performClick()
        // The preview page is built from the intent that the detail page started.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val b = preview.mViewDataBinding
        b.tab2.performClick()
        assertTrue(b.tab2.isSelected && b.tv1.visibility == View.GONE && b.tv2.visibility == View.GONE)
        b.tab1.performClick()
        assertTrue(b.tab1.isSelected && b.tv1.visibility == View.VISIBLE && b.tv2.visibility == View.VISIBLE)
        b.ivClose.performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun collectedListCountsOpensDetailAndBackPostsTab() {
        val other = WallpaperItem(TestServers.content.baseUrl + "/files/102/1.png", "风景")
        // Adds two favourites at position 0, so the count text must read 2.
        WallpaperStore.getList().addItems(0, item, other)
        val events = mutableListOf<Int>()
        // The anonymous subscriber records the tab position of each ChangeMainTab event.
        val subscriber = object { @Subscribe fun on(e: ChangeMainTab) { events.add(e.pos) } }
        EventBus.getDefault().register(subscriber)
        val list = Robolectric.buildActivity(CollectWallpaperListActivity::class.java).setup().get()
        assertEquals("共收藏 2 张壁纸", list.mViewDataBinding.tvCount.text.toString())
        val rv = list.requireViewById<RecyclerView>(R.id.list)
        // There are three children: child 0 holds the back image, and child 2 is other, as the
        // type check below shows.
        waitUntil { rv.childCount == 3 }
        rv.getChildAt(2).requireViewById<View>(R.id.root_layout).performClick()
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("风景", detail.mViewDataBinding.tvType.text.toString())
        rv.getChildAt(0).requireViewById<View>(R.id.backImage).performClick()
        // Unregistering before the assertions keeps the subscriber from outliving the test even if
        // an assertion fails.
        EventBus.getDefault().unregister(subscriber)
        // The back button must post exactly one tab change, to position 1, and also finish the
        // list.
        assertEquals(listOf(1), events)
        assertTrue(list.isFinishing)
    }

    @Test
    fun failedDownloadToastsFailureForDownloadAndSet() {
        // A path that fails to download here; both download and set must end with the same failure
        // toast.
        val detail = openDetail(WallpaperItem(TestServers.content.baseUrl + "/files/101/99.png", "动漫"))
        detail.mViewDataBinding.btnDownload.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "设置失败" }
        // A failed download must insert nothing into MediaStore.
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
        ShadowToast.reset()
        chooseAndConfirm(detail, 2)
        waitUntil { ShadowToast.getTextOfLatestToast() == "设置失败" }
        // After a failed fetch, tempFile stays null and no system wallpaper is set.
        assertNull(detail.tempFile)
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}

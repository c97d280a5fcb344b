/*
 * Builds several activities, fragments and a dialog directly under Robolectric and checks what
 * each shows or does after setup. The checks cover switching tabs, a hosted fragment plus a click
 * that finishes, an empty list, an info page driven by intent extras, fragments added to a plain
 * host, and a bottom-aligned time picker. The open helper creates, starts and resumes an activity
 * with an optional intent and returns it.
 */
package com.torvatro.ztbzmfd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvatro.ztbzmfd.dialog.TimePickerDialog
import com.torvatro.ztbzmfd.ui.DataListActivity
import com.torvatro.ztbzmfd.ui.FragmentActivity
import com.torvatro.ztbzmfd.ui.InfoActivity
import com.torvatro.ztbzmfd.ui.SimpleActivity
import com.torvatro.ztbzmfd.ui.TabActivity
import com.torvatro.ztbzmfd.ui.fragment.Fragment4
import com.torvatro.ztbzmfd.ui.fragment.SampleListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    @Test
    fun screensNothingOpensYetShowWhatTheirCodeSets() {
        val tab = open(TabActivity::class.java).mViewDataBinding
        // The tab views exist only after the looper has run, so the test waits for both before
        // clicking the second.
        waitUntil { tab.myTabs.childCount == 2 }
        // Clicking the text inside the second tab, rather than the tab view itself, must move the
        // pager to page 1.
        tab.myTabs.getChildAt(1).findViewById<View>(R.id.tab_text)!!.performClick()
        assertEquals(1, tab.viewPager.currentItem)

        val frag = open(FragmentActivity::class.java)
        // The fragment must already be placed in fl_content by the end of setup.
        assertNotNull(frag.supportFragmentManager.findFragmentById(R.id.fl_content))
        frag.mViewDataBinding.clickView.performClick()
        assertTrue(frag.isFinishing)

        val list = open(DataListActivity::class.java).mViewDataBinding.list
        assertTrue(list.layoutManager is LinearLayoutManager)
        // The list starts out empty.
        assertEquals(0, list.adapter!!.itemCount)

        // Two banner resource ids go in as the "imgList" extra; the check below expects ivFirst
        // and ivSecond to be drawn from them in that order.
        val imgs = intArrayOf(R.mipmap.banner1, R.mipmap.banner2)
        val info = open(InfoActivity::class.java, Intent().putExtra("title", "说明").putExtra("imgList", imgs)).mViewDataBinding
        assertEquals("说明", info.titleBar.tvTitle.text.toString())
        assertEquals(imgs.toList(), listOf(info.ivFirst, info.ivSecond).map { shadowOf(it.drawable).createdFromResId })
        // Without "imgList", the activity must finish itself during setup.
        assertTrue(open(InfoActivity::class.java, Intent().putExtra("title", "说明")).isFinishing)

        val host = open(SimpleActivity::class.java)
        // shownTexts skips hidden views and blank texts, so the app name has to be actually
        // visible.
        assertTrue(host.getString(R.string.app_name) in shownTexts(host.window.decorView))
        val f4 = Fragment4()
        val sample = SampleListFragment()
        // commitNow adds both fragments at once, so their views exist for the checks that follow.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f4).add(android.R.id.content, sample).commitNow()
        // Fragment4 must show exactly one visible text.
        assertEquals(listOf("敬请期待"), shownTexts(f4.requireView()))
        assertTrue(sample.mViewDataBinding.list.isShown)

        val picker = TimePickerDialog().also { it.show(host.supportFragmentManager, null) }
        // Idling the main looper runs the pending show, so the dialog's window exists before its
        // gravity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Gravity.BOTTOM, picker.requireDialog().window!!.attributes.gravity)
        // All eight controls, the six pickers plus close and confirm, must be visible.
        assertTrue(listOf(picker.yearPicker, picker.monthPicker, picker.dayPicker, picker.hourPicker, picker.minutePicker,
            picker.secondPicker, picker.closeButton, picker.confirmButton).all { it.isShown })
    }
}

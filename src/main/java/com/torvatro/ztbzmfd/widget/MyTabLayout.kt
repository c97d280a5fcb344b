/*
 * Shows tabs as a horizontal RecyclerView whose single shared state is curSelectPos. setTabs
 * builds a fresh adapter that binds each row with a selected flag and a click listener. select
 * stores the position, rebinds every row and moves the optional ViewPager. setupWithViewPager
 * sends page changes back into select, so tab and page follow each other whichever side moves
 * first.
 */
package com.torvatro.ztbzmfd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvatro.ztbzmfd.R

/** A row of tabs: a tap on a tab's click view selects it (and the bound ViewPager's page). */
class MyTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var curSelectPos = 0
    private var viewPager: ViewPager? = null

    /** itemLayout 0 and clickViewId 0 mean adapter_tab and its tab_text. */
    fun <T> setTabs(
        items: List<T>,
        itemLayout: Int,
        clickViewId: Int,
        binder: (BaseViewHolder, T, Boolean) -> Unit = { holder, item, selected ->
            holder.getViewOrNull<TextView>(R.id.tab_text)?.let {
                it.text = item.toString()
                it.isSelected = selected
            }
        }
    ) {
        val clickId = if (clickViewId == 0) R.id.tab_text else clickViewId
        // Any layout manager the caller set is kept; only a missing one becomes a horizontal,
        // non-reversed list.
        if (layoutManager == null) layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = object : BaseQuickAdapter<T, BaseViewHolder>(if (itemLayout == 0) R.layout.adapter_tab else itemLayout, items.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: T) {
                // The selected flag is recomputed on every bind from curSelectPos, which setTabs
                // does not reset.
                binder(holder, item, holder.bindingAdapterPosition == curSelectPos)
                holder.getView<View>(clickId).setOnClickListener { select(holder.bindingAdapterPosition) }
            }
        }
    }

    fun select(position: Int) {
        curSelectPos = position
        // Every row is rebound because the previously selected position is not kept anywhere.
        adapter?.notifyDataSetChanged()
        viewPager?.currentItem = position
    }

    fun setupWithViewPager(pager: ViewPager) {
        viewPager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // When select starts from a tab tap, curSelectPos already equals the new page by
                // the time the pager reports it, so this check skips a second rebind.
                if (position != curSelectPos) select(position)
            }
        })
    }
}

/*
 * Setup helpers for list and tab views.
 */
package app.ui.base.view.ext.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.core.utils.px
import app.content.data.TabItemBinder
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.widget.MyTabLayout

fun RecyclerView.setupList() {
    // Uses a vertical linear layout with the view's own context.
    layoutManager = LinearLayoutManager(context)
}

/** Tabs of itemLayout (root, tab_icon, tab_text) styled by TabItemBinder. */
fun MyTabLayout.setupTabs(
    items: List<String>,
    itemLayout: Int,
    normalTextColor: Int,
    selectedTextColor: Int,
    normalBackgroundColor: Int,
    selectedBackgroundColor: Int,
    strokeColor: Int,
    cornerRadius: Float
) {
    // setupTabs takes normal colours first, but TabItemBinder receives selected before normal for
    // both background and text. The helper also passes strokeColor twice, 1dp twice (3 px at
    // density 3) and 14f for both text sizes. The nulls and this tab layout go to TabItemBinder
    // unchanged.
    setTabs(
        items, itemLayout, R.id.tab_text, TabItemBinder(
            R.id.tab_text, null, null, selectedBackgroundColor, normalBackgroundColor, strokeColor, strokeColor,
            1.px, 1.px, cornerRadius, null, this, 14f, 14f, selectedTextColor, normalTextColor
        )
    )
}

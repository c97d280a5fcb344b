/*
 * Flips the favourite button's selected state and mirrors it into CollectExpressionStore.
 */
package app.wallpaper.ui.listeners

import android.view.View
import app.content.data.CollectExpressionStore
import app.content.data.ItemBinding
import com.torvatro.ztbzmfd.bean.ExpressionItem

class ExpressionFavoriteToggleClick(private val itemHolder: ItemBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The flipped selected flag decides the store call: selected adds the bound item and
        // unselected removes it, so the view state and the store must start in agreement.
        v!!.isSelected = !v.isSelected
        if (v.isSelected) {
            CollectExpressionStore.add(itemHolder.item as ExpressionItem)
        } else {
            CollectExpressionStore.removeItems(itemHolder.item as ExpressionItem)
        }
    }
}

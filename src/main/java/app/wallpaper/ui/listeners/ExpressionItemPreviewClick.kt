/*
 * Click handler that opens ExpressionDetailActivity for the bound item, which must be an
 * ExpressionItem or the cast throws.
 */
package app.wallpaper.ui.listeners

import android.view.View
import app.content.data.ItemBinding
import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity

class ExpressionItemPreviewClick(private val itemHolder: ItemBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        ExpressionDetailActivity.start(v!!.context, itemHolder.item as ExpressionItem)
    }
}

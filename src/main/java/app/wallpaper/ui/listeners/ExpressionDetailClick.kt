/*
 * Click handler that opens ExpressionDetailActivity for the expression bound to the clicked row.
 */
package app.wallpaper.ui.listeners

import android.view.View
import app.content.data.ItemBinding
import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity

class ExpressionDetailClick(private val item: ItemBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view must be non-null, and the bound item must be an ExpressionItem or the
        // cast throws.
        ExpressionDetailActivity.start(
            v!!.context, item.item as ExpressionItem
        )
    }
}

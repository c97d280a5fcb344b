/*
 * Binds a NameInfo row: name and info text, a selection image shown only when selected, and a root
 * click forwarded to that image.
 */
package app.dialog

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvatro.ztbzmfd.R

public object ItemBinder : Function3<BaseViewHolder, NameInfo, Boolean, Unit> {
    override fun invoke(holder: BaseViewHolder, item: NameInfo, selected: Boolean) {
        holder.getView<TextView>(R.id.name).text = item.name
        holder.getView<TextView>(R.id.info).text = item.info
        // INVISIBLE rather than GONE keeps the row's layout the same whether selected or not.
        holder.getView<View>(R.id.image).visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.getView<View>(R.id.root).setOnClickListener(ImageClickListener(holder))
    }
}

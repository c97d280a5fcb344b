package app.content.data

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewClickListener(
    private val holder: BaseViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.getViewOrNull<TextView>(position)?.performClick()
    }
}

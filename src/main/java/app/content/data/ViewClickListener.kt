/*
 * Forwards a click to the holder's TextView with viewId via performClick, and does nothing when
 * getViewOrNull finds none.
 */
package app.content.data

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewClickListener(
    private val holder: BaseViewHolder,
    private val viewId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.getViewOrNull<TextView>(viewId)?.performClick()
    }
}

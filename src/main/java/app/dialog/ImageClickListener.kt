/*
 * Forwards a row click to the row's image view, so the image's click handling runs.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvatro.ztbzmfd.R

class ImageClickListener(private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.getView<ImageView>(R.id.image).performClick()
    }
}

/*
 * Click listener that makes the preview activity select its tab 0.
 */
package app.detail

import android.view.View
import com.torvatro.ztbzmfd.ui.PreviewActivity

class SetPreviewModeOffClick(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.selectTab(0)
    }
}

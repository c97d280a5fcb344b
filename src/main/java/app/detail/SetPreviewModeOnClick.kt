/*
 * Click listener that makes the preview activity select its tab 1.
 */
package app.detail

import android.view.View
import com.torvatro.ztbzmfd.ui.PreviewActivity

class SetPreviewModeOnClick(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.selectTab(1)
    }
}

/*
 * Click listener that closes the preview screen by finishing its activity.
 */
package app.detail

import android.view.View
import com.torvatro.ztbzmfd.ui.PreviewActivity

class ClosePreviewOnClick(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}

/*
 * Runs on the main thread once an expression download finishes: it clears the fragment's loading
 * state, then either reports failure or copies the file into the gallery.
 */
package app.wallpaper.ui.listeners

import android.net.Uri
import android.view.View
import app.util.AppUtils
import app.content.data.MediaSaveUtils
import com.torvatro.ztbzmfd.ui.fragment.ExpressionListFragment
import java.io.File

class ExpressionDownloadResult(
    private val fragment: ExpressionListFragment?,
    private val uri: Uri?,
    private val view: View
) : Runnable {
    override fun run() {
        fragment!!.showLoading(false)
        // A null uri, or one whose path is empty, counts as a failed download.
        if (uri?.path.isNullOrEmpty()) {
            AppUtils.toast(
                view.context, "下载失败"
            )
        } else {
            val file = File(uri?.path ?: "")
            // This copy must finish before the delete below, which removes the only cached source.
            MediaSaveUtils.saveImageToGallery(view.context, file, "MyExpression")
            AppUtils.toast(
                view.context, "下载成功"
            )
            // The downloaded copy in the cache is no longer needed once saved.
            file.delete()
        }
    }
}

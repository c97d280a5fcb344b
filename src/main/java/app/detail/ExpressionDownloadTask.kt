/*
 * Runs after an expression download. It hides loading, then reports failure when no usable path
 * arrived, or else keeps the file on the activity and saves it to the gallery.
 */
package app.detail

import android.net.Uri
import app.content.data.MediaSaveUtils
import app.util.AppUtils
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity
import java.io.File

class ExpressionDownloadTask(
    private val activity: ExpressionDetailActivity,
    private val uri: Uri?,
) : Runnable {
    override fun run() {
        activity.showLoading(false)
        val uriPath = uri?.path
        if (uriPath == null || uriPath.isEmpty()) {
            AppUtils.toast(activity, "下载失败")
        } else {
            // Keeping the file lets a later save or share click skip the download.
            activity.tempFile = File(uriPath)
            MediaSaveUtils.saveImageToGallery(activity, activity.tempFile!!, "MyExpression")
            AppUtils.toast(activity, "下载成功")
        }
    }
}

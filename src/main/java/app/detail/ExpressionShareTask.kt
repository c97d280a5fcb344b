/*
 * Finishes a share after download: it hides loading, reports failure when the uri has no path, and
 * otherwise keeps the file on the activity for reuse and shares its path.
 */
package app.detail

import android.net.Uri
import app.content.data.FileShare
import app.util.AppUtils
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity
import java.io.File

public class ExpressionShareTask(
    private val activity: ExpressionDetailActivity,
    private val uri: Uri?,
) : Runnable {
    override fun run() {
        activity.showLoading(false)
        val uriPath = uri?.path
        // A null uri and an empty path both count as a failed download.
        if (uriPath == null || uriPath.isEmpty()) {
            AppUtils.toast(activity, "分享失败")
        } else {
            activity.tempFile = File(uriPath)
            FileShare.share(activity.context, activity.tempFile!!.path)
        }
    }
}

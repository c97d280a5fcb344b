/*
 * When a download completes, posts ExpressionShareTask with the result uri to the main thread,
 * where the activity handles it; the error argument is not passed on.
 */
package app.detail

import android.net.Uri
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity
import app.util.MainThreadHandler
import app.download.DownloadListener
import app.download.DownloadTask

class ExpressionShareDownloadListener(private val activity: ExpressionDetailActivity) : DownloadListener() {
    override fun onComplete(e: Throwable?, uri: Uri?, url: String?, task: DownloadTask?): Boolean {
        MainThreadHandler.getHandler().post(ExpressionShareTask(activity, uri))
        return false
    }
}

package app.detail

import android.net.Uri
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity
import app.util.MainThreadHandler
import app.download.DownloadListener
import app.download.DownloadTask

/**
 * Always returns false after posting ExpressionDownloadTask with the local uri, which may be null.
 */
class ExpressionImageErrorHandler(private val activity: ExpressionDetailActivity) : DownloadListener() {
    override fun onComplete(e: Throwable?, localUri: Uri?, model: String?, target: DownloadTask?): Boolean {
        MainThreadHandler.getHandler().post(ExpressionDownloadTask(activity, localUri))
        return false
    }
}

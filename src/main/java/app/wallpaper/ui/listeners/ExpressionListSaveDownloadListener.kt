package app.wallpaper.ui.listeners

import android.net.Uri
import android.view.View
import app.util.MainThreadHandler
import app.download.DownloadListener
import app.download.DownloadTask
import com.torvatro.ztbzmfd.ui.fragment.ExpressionListFragment

class ExpressionListSaveDownloadListener(
    private val fragment: ExpressionListFragment?,
    private val view: View
) :
    DownloadListener() {
    // Handles the finished download on the main thread.
    override fun onComplete(e: Throwable?, uri: Uri?, url: String?, task: DownloadTask?): Boolean {
        // Posted for success and failure alike; ExpressionDownloadResult decides using only the
        // uri, ignoring e and url.
        MainThreadHandler.getHandler().post(ExpressionDownloadResult(fragment, uri, view))
        return false
    }
}

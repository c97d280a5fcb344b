package app.detail

import android.net.Uri
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.util.MainThreadHandler
import app.download.DownloadListener
import app.download.DownloadTask

/**
 * Posts the possibly null local uri to SaveWallpaperRunnable, which reports failure for null.
 */
class WallpaperImageErrorHandler(private val activity: WallpaperDetailActivity) : DownloadListener() {
    override fun onComplete(exception: Throwable?, url: Uri?, uri: String?, file: DownloadTask?): Boolean {
        MainThreadHandler.getHandler().post(SaveWallpaperRunnable(activity, url))
        return false
    }
}

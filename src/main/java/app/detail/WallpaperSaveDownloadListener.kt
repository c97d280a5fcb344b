/*
 * Download callback used by DownloadWallpaperOnClick: on completion it posts SaveWallpaperRunnable
 * with the result uri to the main thread, where the file is saved or the failure reported.
 */
package app.detail

import android.net.Uri
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.util.MainThreadHandler
import app.download.DownloadListener
import app.download.DownloadTask

class WallpaperSaveDownloadListener(private val activity: WallpaperDetailActivity) : DownloadListener() {
    override fun onComplete(e: Throwable?, uri: Uri?, url: String?, task: DownloadTask?): Boolean {
        MainThreadHandler.getHandler().post(SaveWallpaperRunnable(activity, uri))
        return false
    }
}

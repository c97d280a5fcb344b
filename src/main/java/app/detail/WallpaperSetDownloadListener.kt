package app.detail

import android.net.Uri
import app.download.DownloadListener
import app.download.DownloadTask
import app.util.MainThreadHandler
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity

public class WallpaperSetDownloadListener(
    private val activity: WallpaperDetailActivity,
    private val type: Int,
) : DownloadListener() {
    override fun onComplete(e: Throwable?, uri: Uri?, url: String?, task: DownloadTask?): Boolean {
        // Setting is posted to the main thread whatever the error. The uri may be null, and
        // type is the chosen screens' index.
        MainThreadHandler.getHandler().post(
            SaveWallpaperWithTypeRunnable(
                activity,
                uri,
                type
            )
        )
        return false
    }
}

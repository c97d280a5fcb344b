package app.detail

import android.net.Uri
import app.download.DownloadListener
import app.download.DownloadTask
import app.util.MainThreadHandler
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity

public class ImageLoadFailureListener(
    private val activity: WallpaperDetailActivity,
    private val position: Int,
) : DownloadListener() {
    override fun onComplete(error: Throwable?, uri: Uri?, message: String?, task: DownloadTask?): Boolean {
        // Saving is posted to the main thread whatever the error. The uri may be null, and
        // position carries the wallpaper type.
        MainThreadHandler.getHandler().post(
            SaveWallpaperWithTypeRunnable(
                activity,
                uri,
                position
            )
        )
        return false
    }
}

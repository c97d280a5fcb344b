/*
 * Runs on the main thread after a wallpaper download: it ends the loading state, then reports
 * failure if the uri has no path, or otherwise keeps the file and copies it to the gallery.
 */
package app.detail

import android.net.Uri
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.content.data.MediaSaveUtils
import app.util.AppUtils
import java.io.File

class SaveWallpaperRunnable(
    private val activity: WallpaperDetailActivity,
    private val uri: Uri?
) : Runnable {
    override fun run() {
        activity.showLoading(false)
        if (uri?.path.isNullOrEmpty()) {
            AppUtils.toast(activity, "设置失败")
        } else {
            // Kept so a later download click finds the file and saves it without downloading
            // again.
            activity.tempFile = File(uri?.path.orEmpty())
            MediaSaveUtils.saveImageToGallery(activity, activity.tempFile!!, "MyWallpaper")
            AppUtils.toast(activity, "下载成功")
        }
    }
}

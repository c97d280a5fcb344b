package app.detail

import android.view.View
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.content.data.MediaSaveUtils
import app.download.Downloader
import app.util.AppUtils
import java.io.File

class DownloadWallpaperOnClick(
    private val activity: WallpaperDetailActivity,
    private val wallpaperItem: WallpaperItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A file that was already fetched is saved straight to the gallery.
        if (activity.tempFile?.exists() == true) {
            MediaSaveUtils.saveImageToGallery(activity, activity.tempFile!!, "MyWallpaper")
            AppUtils.toast(activity, "下载成功")
        } else {
            // Otherwise the image downloads into the external cache as "<millis>.jpg", and
            // WallpaperSaveDownloadListener then saves it or reports failure on the main thread.
            activity.showLoading(true)
            Downloader.with(activity.context).load(wallpaperItem.url)
                .saveTo(activity.context.externalCacheDir!!.absolutePath + File.separator + System.currentTimeMillis() + ".jpg")
                .start(WallpaperSaveDownloadListener(activity))
        }
    }
}

package app.detail

import android.view.View
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.content.data.MediaSaveUtils
import app.util.showToast
import java.io.File

class DownloadWallpaperOnClick(
    private val activity: WallpaperDetailActivity,
    private val wallpaperItem: WallpaperItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A file that was already fetched is saved straight to the gallery.
        if (activity.downloadFile?.exists() == true) {
            MediaSaveUtils.saveImageToGallery(activity, activity.downloadFile!!, "MyWallpaper")
            activity.showToast("下载成功")
        } else {
            // Otherwise the image downloads into the external cache as "<millis>.jpg", and
            // WallpaperImageErrorHandler then saves it or reports failure on the main thread.
            activity.showLoading(true)
            f.l.a.f_2.b(activity.context).d(wallpaperItem.url)
                .b(activity.context.externalCacheDir!!.absolutePath + File.separator + System.currentTimeMillis() + ".jpg")
                .a(WallpaperImageErrorHandler(activity))
        }
    }
}

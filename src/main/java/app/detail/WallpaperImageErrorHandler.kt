package app.detail

import android.net.Uri
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.util.MainThreadHandler
import f.l.a.e0
import f.l.a.h_2

/**
 * Posts the possibly null local uri to SaveWallpaperRunnable, which reports failure for null.
 */
class WallpaperImageErrorHandler(private val activity: WallpaperDetailActivity) : h_2() {
    override fun a(exception: Throwable?, url: Uri?, uri: String?, file: e0?): Boolean {
        MainThreadHandler.getHandler().post(SaveWallpaperRunnable(activity, url))
        return false
    }
}

/*
 * After a download, ends the loading state and, if the uri has a path, records the file in
 * tempFile and sets it as wallpaper on the screens chosen by resultType. The wallpaper is set in a
 * coroutine on the activity's lifecycle scope, and SettingResultHandler receives the outcome.
 */
package app.detail

import android.app.WallpaperManager
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.content.data.setWallpaperFromFile
import app.util.AppUtils
import kotlinx.coroutines.launch
import java.io.File

class SaveWallpaperWithTypeRunnable(
    private val activity: WallpaperDetailActivity,
    private val uri: Uri?,
    private val resultType: Int
) : Runnable {
    override fun run() {
        activity.showLoading(false)
        // A null uri and a uri with an empty path both count as failure, and no wallpaper is set.
        if (uri?.path.isNullOrEmpty()) {
            AppUtils.toast(activity, "设置失败")
        } else {
            activity.tempFile = File(uri?.path.orEmpty())
            val filePath = activity.tempFile!!.absolutePath
            // The choice index picks the screens: 0 the home screen, 1 the lock screen, any other
            // value both.
            val target = when (resultType) {
                0 -> WallpaperManager.FLAG_SYSTEM
                1 -> WallpaperManager.FLAG_LOCK
                else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
            }
            val resultCallback = SettingResultHandler(activity)
            // Tied to lifecycleScope, so the coroutine is cancelled if the activity is destroyed
            // before setting finishes.
            activity.lifecycleScope.launch {
                setWallpaperFromFile(activity, filePath, target, resultCallback)
            }
        }
    }
}

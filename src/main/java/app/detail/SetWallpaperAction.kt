/*
 * Applies a wallpaper when a screen choice arrives as an index. It first needs the write-settings
 * permission and, without it, opens the system page to grant it. Then it sets the wallpaper from
 * the activity's cached file in a lifecycle coroutine, or downloads the image to the external
 * cache and lets WallpaperSetDownloadListener carry the chosen index on.
 */
package app.detail

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.content.data.setWallpaperFromFile
import app.download.Downloader
import kotlinx.coroutines.launch
import java.io.File

public class SetWallpaperAction(
    private val activity: WallpaperDetailActivity,
    private val item: WallpaperItem,
) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        // Without permission nothing is set on this call; the choice must be made again after
        // granting.
        if (!Settings.System.canWrite(activity)) {
            val packageName = activity.packageName
            val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
            intent.setData(Uri.parse("package:$packageName"))
            activity.startActivity(intent)
            return
        }
        val file: File? = activity.tempFile
        // 0 picks the home screen and 1 the lock screen. Any other value, such as 2, ORs both
        // flags.
        val modeType = when (type) {
            0 -> WallpaperManager.FLAG_SYSTEM
            1 -> WallpaperManager.FLAG_LOCK
            else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }

        if (file != null && file.exists()) {
            // lifecycleScope cancels the coroutine if the activity is destroyed first.
            activity.lifecycleScope.launch {
                setWallpaperFromFile(activity, activity.tempFile!!.absolutePath, modeType, SettingToastCallback(activity))
            }
            return
        }
        activity.showLoading(true)
        val cachePath: String = activity.context.externalCacheDir!!.absolutePath + "${File.separator}${System.currentTimeMillis()}.jpg"
        Downloader.with(activity.context).load(item.url).saveTo(cachePath).start(WallpaperSetDownloadListener(activity, type))
    }
}

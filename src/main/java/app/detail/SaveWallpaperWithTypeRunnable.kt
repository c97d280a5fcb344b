package app.detail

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
        if (uri?.path.isNullOrEmpty()) {
            AppUtils.toast(activity, "设置失败")
        } else {
            // Stored on the activity so the download button can reuse the file.
            activity.tempFile = File(uri?.path.orEmpty())
            val filePath = activity.tempFile!!.absolutePath
            // The choice index shifts by one: 0 gives target 1, 1 gives 2, and any other value
            // gives 3.
            val target = when (resultType) {
                0 -> 1
                1 -> 2
                else -> 3
            }
            val resultCallback = SettingResultHandler(activity)
            // Tied to the activity's lifecycle, so the job is cancelled if the activity is
            // destroyed.
            activity.lifecycleScope.launch {
                setWallpaperFromFile(activity, filePath, target, resultCallback)
            }
        }
    }
}

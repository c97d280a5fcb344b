/*
 * Saves an expression image to the gallery on click. It reuses the activity's cached file while it
 * still exists. Otherwise it shows loading, downloads the image into the external cache, and hands
 * completion to ExpressionSaveDownloadListener.
 */
package app.detail

import android.view.View
import app.content.data.MediaSaveUtils
import app.download.Downloader
import app.util.AppUtils
import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity
import java.io.File

public class ExpressionSaveClickListener(
    private val activity: ExpressionDetailActivity,
    private val item: ExpressionItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The exists check covers a kept file that has since been removed from the cache.
        if (activity.tempFile != null && activity.tempFile!!.exists()) {
            MediaSaveUtils.saveImageToGallery(activity, activity.tempFile!!, "MyExpression")
                AppUtils.toast(activity, "下载成功")
            return
        }
        activity.showLoading(true)
        // The file is named by the current milliseconds, e.g. 123456.jpg, and the !! throws if
        // there is no external cache directory.
        val cachePath: String = activity.context.externalCacheDir!!.absolutePath +
                    "${File.separator}${System.currentTimeMillis()}.jpg"

        Downloader.with(activity.context).load(item.url).saveTo(cachePath)
                .start(ExpressionSaveDownloadListener(activity))
        }
}

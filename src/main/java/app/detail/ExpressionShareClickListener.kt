/*
 * Shares an expression image on click. A cached file that still exists is shared at once.
 * Otherwise it shows loading, downloads to a timestamp-named file in the external cache, and
 * ExpressionShareDownloadListener handles completion.
 */
package app.detail

import android.view.View
import app.content.data.FileShare
import app.download.Downloader
import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.ui.ExpressionDetailActivity
import java.io.File

public class ExpressionShareClickListener(private val activity: ExpressionDetailActivity, private val item: ExpressionItem) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val tempFile: File? = activity.tempFile
        if (tempFile != null && tempFile.exists()) {
            FileShare.share(activity.context, activity.tempFile!!.path)
            return
        }
        activity.showLoading(true)
        // A missing external cache directory throws here, before any download starts.
        val cachePath: String = activity.context.externalCacheDir!!.absolutePath +
                "${File.separator}${System.currentTimeMillis()}.jpg"
        Downloader.with(activity.context).load(item.url).saveTo(cachePath)
            .start(ExpressionShareDownloadListener(activity))
    }
}

/*
 * Starts downloading the bound expression's image into the external cache and turns on the
 * fragment's loading state, which ExpressionDownloadResult turns off.
 */
package app.wallpaper.ui.listeners

import android.view.View
import app.download.Downloader
import app.content.data.ItemBinding
import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.ui.fragment.ExpressionListFragment
import java.io.File

class ExpressionSaveClick(
    private val fragment: ExpressionListFragment?,
    private val itemHolder: ItemBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment!!.showLoading(true)
        // The file is named by the current time in milliseconds, e.g. 1700000000000.jpg;
        // externalCacheDir!! throws when there is no external cache directory.
        Downloader.with(v!!.context).load((itemHolder.item as ExpressionItem).url)
            .saveTo(v.context.externalCacheDir!!.absolutePath + File.separator + System.currentTimeMillis() + ".jpg")
            .start(ExpressionListSaveDownloadListener(fragment, v))
    }
}

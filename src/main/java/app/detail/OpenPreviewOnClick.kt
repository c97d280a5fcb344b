/*
 * Opens PreviewActivity from the clicked view's context, passing the item as the "wallpaperItem"
 * extra through ActivityResultHelper.
 */
package app.detail

import android.content.Intent
import android.view.View
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.ui.PreviewActivity
import app.content.data.ActivityResultHelper

class OpenPreviewOnClick(private val wallpaperItem: WallpaperItem) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        ActivityResultHelper.startActivity(context, Intent(context, PreviewActivity::class.java).apply {
            putExtra("wallpaperItem", wallpaperItem)
        }, null)
    }
}

/*
 * Opens WallpaperListActivity for the clicked category, whose bound item must be a String.
 */
package app.wallpaper.ui.listeners

import android.view.View
import app.content.data.ItemBinding
import com.torvatro.ztbzmfd.ui.WallpaperListActivity

class WallpaperCategoryOpenClick(private val itemHolder: ItemBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        WallpaperListActivity.start(
            v!!.context,
            itemHolder.item as String
        )
    }
}

/*
 * Opens WallpaperDetailActivity for the clicked entry, passing the wallpaper as the
 * "wallpaperItem" extra.
 */
package app.click

import android.content.Intent
import android.view.View
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.content.data.ActivityResultHelper
import app.content.data.ItemBinding

class OpenWallpaperListener(private val entry: ItemBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        // The cast throws ClassCastException unless the bound entry holds a WallpaperItem, so only
        // wallpaper entries may use this listener.
        val wallpaperItem = entry.item as WallpaperItem
        val intent = Intent(context, WallpaperDetailActivity::class.java)
        intent.putExtra("wallpaperItem", wallpaperItem)
        ActivityResultHelper.startActivity(context, intent, null)
    }
}

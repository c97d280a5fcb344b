/*
 * Flips the clicked view's selected state and mirrors it in the stored wallpaper list: selecting
 * inserts the item at the front, deselecting removes it.
 */
package app.detail

import android.view.View
import app.content.data.WallpaperStore
import com.torvatro.ztbzmfd.bean.WallpaperItem

class FavoriteToggleOnClick(private val wallpaperItem: WallpaperItem) : View.OnClickListener {
    override fun onClick(view: View) {
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            WallpaperStore.getList().addItems(0, wallpaperItem)
        } else {
            WallpaperStore.getList().removeItems(wallpaperItem)
        }
    }
}

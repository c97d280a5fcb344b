/*
 * Turns a category's resource list into WallpaperItem entries tagged with that category and hands
 * them to the fragment's adapter.
 */
package app.wallpaper.ui.listeners

import com.torvatro.ztbzmfd.bean.CategoriesResourcesItem
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.ui.fragment.WallpaperListFragment

class WallpaperItemMapLambda(
    private val fragment: WallpaperListFragment?,
    private val category: String
) : (List<CategoriesResourcesItem>?) -> Unit {
    override fun invoke(items: List<CategoriesResourcesItem>?) {
        // Only the first four resources are kept; a null url becomes an empty string, and a null
        // list passes null to setList.
        fragment!!.adapter.setList(items?.take(4)?.map {
            WallpaperItem(
                it.url ?: "", category
            )
        }
        )
    }
}

/*
 * Receives a category's resources, shows how many there are and fills the wallpaper adapter with
 * WallpaperItems tagged with the category.
 */
package app.detail

import com.torvatro.ztbzmfd.bean.CategoriesResourcesItem
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.ui.WallpaperListActivity

public class WallpaperListCallback(
    private val activity: WallpaperListActivity,
    private val category: String,
) : Function1<List<CategoriesResourcesItem>?, Unit> {
    override fun invoke(items: List<CategoriesResourcesItem>?) {
        // A null list shows a count of 0 and passes null to setList.
        activity.mViewDataBinding.tvCount.text = "共 ${if (items != null) items.size else 0} 张壁纸"
        activity.wallpaperAdapter.setList(if (items != null) {
            // A missing url becomes an empty string rather than dropping the item, so the shown
            // count matches the list size.
            items.map { item ->
                WallpaperItem(item.url ?: "", category)
            }
        } else {
            null
        })
    }
}

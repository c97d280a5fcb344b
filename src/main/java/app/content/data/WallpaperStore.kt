/*
 * Exposes the collected wallpapers as one persisted list, created lazily and shared through
 * GlobalStore.cache under its own key.
 */
package app.content.data

import com.torvatro.ztbzmfd.MyApplication
import com.torvatro.ztbzmfd.bean.WallpaperItem

object WallpaperStore {
    private val collectList = lazy(WallpaperListLoader)

    fun getList(): SpDataList<WallpaperItem> {
        return collectList.value
    }

    fun contains(item: WallpaperItem): Boolean {
        return getList().items.firstOrNull { it.type == item.type && it.url == item.url } != null
    }

    private object WallpaperListLoader : () -> SpDataList<WallpaperItem> {
        override fun invoke(): SpDataList<WallpaperItem> {
            // Reusing a list already in GlobalStore.cache keeps callers on the same instance.
            // Otherwise a new list is created, initialized and registered under the key.
            var sp = GlobalStore.cache["CollectWallpaperList"] as? SpDataList<WallpaperItem>
            if (sp == null) {
                sp = SpDataList("CollectWallpaperList")
                sp.init(MyApplication.getmInstance(), WallpaperItemListTypeProvider)
                GlobalStore.cache["CollectWallpaperList"] = sp
            }
            return sp
        }
    }
}

/*
 * Supplies the wallpaper list Type to SpDataList.init as a function object.
 */
package app.content.data

import java.lang.reflect.Type

object WallpaperItemListTypeProvider : () -> Type {
    override fun invoke(): Type {
        return WallpaperItemListType().type
    }
}

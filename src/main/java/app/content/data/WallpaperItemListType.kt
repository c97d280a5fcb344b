/*
 * Captures List<WallpaperItem> as a runtime type for Gson.
 */
package app.content.data

import com.google.gson.reflect.TypeToken
import com.torvatro.ztbzmfd.bean.WallpaperItem

class WallpaperItemListType : TypeToken<List<WallpaperItem>>()

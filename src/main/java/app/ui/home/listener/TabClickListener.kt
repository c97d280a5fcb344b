/*
 * Routes a tab click by position: the last index sets MainActivity's tabPosition to 1, index 1
 * sets it to 2, and any other index opens the wallpaper list for the cached category name at that
 * position.
 */
package app.ui.home.listener

import android.view.View
import com.torvatro.ztbzmfd.ui.MainActivity
import com.torvatro.ztbzmfd.ui.WallpaperListActivity
import com.torvatro.ztbzmfd.ui.home.HomeFragment
import app.content.data.ResourceConfig

/**
 * 标签页点击监听器
 * 最后一项把主页切到标签 1，第 1 项切到标签 2，其余项打开对应分类的壁纸列表
 */
class TabClickListener(
    private val index: Int,
    private val size: Int,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // This branch is checked before index 1, so with two tabs a click on index 1 sets tab
            // 1, not 2.
            size - 1 -> (fragment.requireActivity() as? MainActivity)?.mViewModel?.tabPosition?.value = 1
            1 -> (fragment.requireActivity() as? MainActivity)?.mViewModel?.tabPosition?.value = 2
            else -> {
                // An index past the cached names gives null, and the click does nothing.
                val type = ResourceConfig.cache.keys.toList().getOrNull(index)
                if (type != null) {
                    WallpaperListActivity.start(v.context, type)
                }
            }
        }
    }
}

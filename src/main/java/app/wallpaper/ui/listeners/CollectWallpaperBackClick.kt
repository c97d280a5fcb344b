/*
 * Back handler that posts ChangeMainTab(1) on the default EventBus and then finishes the
 * fragment's host activity.
 */
package app.wallpaper.ui.listeners

import android.view.View
import com.torvatro.ztbzmfd.bean.ChangeMainTab
import com.torvatro.ztbzmfd.ui.fragment.CollectWallpaperListFragment
import org.greenrobot.eventbus.EventBus

class CollectWallpaperBackClick(private val fragment: CollectWallpaperListFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(ChangeMainTab(1))
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().finish()
    }
}

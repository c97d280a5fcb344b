/*
 * Back handler that posts ChangeMainTab(2) on the default EventBus and then finishes the
 * fragment's host activity.
 */
package app.wallpaper.ui.listeners

import android.view.View
import com.torvatro.ztbzmfd.bean.ChangeMainTab
import com.torvatro.ztbzmfd.ui.fragment.CollectExpressionListFragment
import org.greenrobot.eventbus.EventBus

class CollectExpressionBackClick(private val fragment: CollectExpressionListFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.getDefault().post(ChangeMainTab(2))
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().finish()
    }
}

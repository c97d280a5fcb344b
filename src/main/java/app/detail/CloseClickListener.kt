/*
 * Finishes the given activity on click, closing that screen.
 */
package app.detail

import android.view.View
import com.torvatro.ztbzmfd.ui.FragmentActivity

public class CloseClickListener(private val activity: FragmentActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}

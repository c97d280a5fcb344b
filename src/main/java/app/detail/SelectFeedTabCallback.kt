/*
 * Binding action that selects main tab 1, which MainTabObserver shows as Fragment2.
 */
package app.detail

import app.binding.BindingAction
import com.torvatro.ztbzmfd.ui.MainViewModel

class SelectFeedTabCallback(private val viewModel: MainViewModel) : BindingAction {
    override fun call() {
        viewModel.tabPosition.value = 1
    }
}

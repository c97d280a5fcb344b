/*
 * Binding action that selects main tab 0, which MainTabObserver shows as HomeFragment.
 */
package app.detail

import app.binding.BindingAction
import com.torvatro.ztbzmfd.ui.MainViewModel

class SelectHomeTabCallback(private val viewModel: MainViewModel) : BindingAction {
    override fun call() {
        viewModel.tabPosition.value = 0
    }
}

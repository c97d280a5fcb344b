/*
 * Binding action that selects main tab 3, which MainTabObserver shows as MineFragment.
 */
package app.detail

import app.binding.BindingAction
import com.torvatro.ztbzmfd.ui.MainViewModel

class SelectMineTabCallback(private val viewModel: MainViewModel) : BindingAction {
    override fun call() {
        viewModel.tabPosition.value = 3
    }
}

/*
 * Binding action that selects main tab 2, which MainTabObserver shows as Fragment3.
 */
package app.detail

import app.binding.BindingAction
import com.torvatro.ztbzmfd.ui.MainViewModel

class SelectThirdTabCallback(private val viewModel: MainViewModel) : BindingAction {
    override fun call() {
        viewModel.tabPosition.value = 2
    }
}

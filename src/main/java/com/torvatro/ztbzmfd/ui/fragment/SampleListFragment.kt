/*
 * Inflates the shared fragment_list layout, binds a plain BaseViewModel as baseViewModel, and
 * registers no listeners; the list gets no adapter here, so it shows only what the layout itself
 * defines.
 */
package com.torvatro.ztbzmfd.ui.fragment

import android.view.View
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.FragmentListBinding

class SampleListFragment :
    MvvmFragment<FragmentListBinding, BaseViewModel>() {

    override fun initView(view: View) {
        arguments?.getString("type")
    }

    override fun initViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun initListener() {}

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }
}

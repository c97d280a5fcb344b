/*
 * Blank screen fragment: it inflates fragment_4, binds the shared BaseViewModel to the layout's
 * baseViewModel variable, and sets up no views or listeners, so all content comes from the layout
 * itself.
 */
package com.torvatro.ztbzmfd.ui.fragment

import android.view.View
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.Fragment4Binding

class Fragment4 : MvvmFragment<Fragment4Binding, BaseViewModel>() {

    override fun initViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_4
    }

    override fun initView(view: View) {
    }

    override fun initListener() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }
}

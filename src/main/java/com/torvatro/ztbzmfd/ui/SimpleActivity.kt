/*
 * Binds the activity_simple layout to a plain BaseViewModel under BR.baseViewModel. It has no
 * setup of its own, so everything it shows comes from the layout and the MvvmActivity base.
 */
package com.torvatro.ztbzmfd.ui

import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivitySimpleBinding

class SimpleActivity : MvvmActivity<ActivitySimpleBinding, BaseViewModel>() {
    override fun initData() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_simple
    }

    override fun initViewModel(): BaseViewModel? {
        return provideViewModel(
            BaseViewModel::class.java
        )
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun initView() {

    }
}

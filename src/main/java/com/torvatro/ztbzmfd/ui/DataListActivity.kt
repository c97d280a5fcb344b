/*
 * Shows a list screen whose list view is prepared by setupList and then given a
 * SimpleBaseQuickAdapter of strings. The adapter is built with 0 and a click callback that ignores
 * all three arguments. This file adds no items to it.
 */
package com.torvatro.ztbzmfd.ui

import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityTitleListBinding
import com.torvatro.ztbzmfd.utils.SimpleBaseQuickAdapter
import app.ui.base.view.ext.utils.setupList

class DataListActivity : MvvmActivity<ActivityTitleListBinding, BaseViewModel>() {
    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_title_list
    }

    override fun initView() {
        mViewDataBinding.list.run {
            setupList()
            adapter = SimpleBaseQuickAdapter<String>(0) { _, _, _ -> }
        }
    }

    override fun initViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    /**
     * Left empty, so this screen shows no interstitial through this hook.
     */
    override fun showInterstitialAd() {
    }
}

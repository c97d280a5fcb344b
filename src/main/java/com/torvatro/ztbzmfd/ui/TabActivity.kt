/*
 * Builds a pager screen whose tab strip is linked to a ViewPager, with one blank Fragment created
 * per title.
 */
package com.torvatro.ztbzmfd.ui

import androidx.fragment.app.Fragment
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityTabBinding
import com.torvatro.ztbzmfd.net.utils.MyFragmentPagerAdapter

class TabActivity : MvvmActivity<ActivityTabBinding, BaseViewModel>() {
    override fun initData() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_tab
    }

    override fun initViewModel(): BaseViewModel? {
        return provideViewModel(
            BaseViewModel::class.java
        )
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    /**
     * Titles and fragments come from the same list, so the tab count and page count always match;
     * two empty titles give two empty pages. tvTitle is nullable, so the title is set only when
     * that view exists.
     */
    override fun initView() {
        mViewDataBinding.titleBar.tvTitle?.text = ""
        val titles = listOf<String>("","")
        mViewDataBinding.myTabs.setTabs(titles, 0, 0)
        mViewDataBinding.myTabs.setupWithViewPager(mViewDataBinding.viewPager)
        val fragments = titles.map { Fragment() }
        mViewDataBinding.viewPager.adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
    }
}

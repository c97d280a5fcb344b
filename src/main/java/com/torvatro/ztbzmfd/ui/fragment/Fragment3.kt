package com.torvatro.ztbzmfd.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.Fragment3Binding
import com.torvatro.ztbzmfd.net.utils.MyFragmentPagerAdapter
import app.content.data.TabTypes
import app.base.core.utils.px
import app.ui.base.view.ext.utils.setupTabs
import app.util.AppUtils

/**
 * Tab host with one ExpressionListFragment page per entry of TabTypes.type; tabs and pages
 * come from the same list, so tab i and page i share a type.
 */
class Fragment3 : MvvmFragment<Fragment3Binding, BaseViewModel>() {

    override fun initView(view: View) {
        val types = TabTypes.type
        val tabLayout = mViewDataBinding.myTabs
        // one page per type, each page receives its type as argument
        val adapter = MyFragmentPagerAdapter(childFragmentManager, types.map { type ->
            ExpressionListFragment().apply {
                // Each page gets a fresh arguments bundle holding only its own type under "type".
                arguments = bundleOf("type" to type)
            }
        })
        AppUtils.setupGridLayout(tabLayout, types.size)
        tabLayout.setupTabs(
            types,
            R.layout.adapter_tab,
            normalTextColor = Color.parseColor("#89777C"),
            selectedTextColor = Color.parseColor("#ffffff"),
            normalBackgroundColor = Color.parseColor("#ffffff"),
            selectedBackgroundColor = Color.parseColor("#F27672"),
            cornerRadius = 100f.px,
            strokeColor = Color.parseColor("#EFD9D6")
        )
        tabLayout.setupWithViewPager(mViewDataBinding.viewPager)
        mViewDataBinding.viewPager.adapter = adapter
    }

    override fun initViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_3
    }

    override fun initListener() {

    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }
}

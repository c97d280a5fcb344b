/*
 * Shows one category of wallpapers in a two-column grid: initView prepares the list and adapter,
 * then maps the "type" argument to a category id and hands CategoryRepository a callback built
 * from this fragment and the type.
 */
package com.torvatro.ztbzmfd.ui.fragment

import android.view.View
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.adapter.WallpaperAdapter
import com.torvatro.ztbzmfd.databinding.FragmentListBinding
import app.wallpaper.ui.listeners.WallpaperItemMapLambda
import app.content.data.CategoryRepository
import app.content.data.ResourceConfig
import app.base.core.utils.getView
import app.base.core.utils.px
import app.util.AppUtils

class WallpaperListFragment :
    MvvmFragment<FragmentListBinding, BaseViewModel>() {

    val adapter = WallpaperAdapter(true, false)

    override fun initView(view: View) {
        val type = arguments?.getString("type")
        // Without a non-empty type nothing is set up or loaded, and the list keeps its layout
        // defaults.
        if (type.isNullOrEmpty()) return
        val padding = 13.px
        mViewDataBinding.list.setPadding(padding, 0, padding, 0)
        AppUtils.setupGridLayout(mViewDataBinding.list, 2)
        // The footer goes in before the adapter is attached to the list.
        adapter.addFooterView(R.layout.item_wallpaper_footer.getView(requireActivity()))
        mViewDataBinding.list.adapter = adapter
        // fall back to the default category id when the type has no mapping
        val resId = ResourceConfig.cache[type] ?: "104"
        // Example: a type with no cache entry loads category "104".
        CategoryRepository.loadCategories(resId, WallpaperItemMapLambda(this, type))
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

/*
 * Shows saved wallpapers in a two-column grid with a back header, filtered by the "type" argument.
 * A listener registered with this fragment on WallpaperStore's list rebuilds the adapter contents
 * from the store's items on each change.
 */
package com.torvatro.ztbzmfd.ui.fragment

import android.view.View
import app.base.core.utils.getView
import app.util.AppUtils
import app.content.data.WallpaperStore
import app.wallpaper.ui.listeners.CollectWallpaperBackClick
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.adapter.WallpaperAdapter
import com.torvatro.ztbzmfd.databinding.FragmentListBinding

class CollectWallpaperListFragment : MvvmFragment<FragmentListBinding, BaseViewModel>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun initViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun initView(view: View) {
        val type = arguments?.getString("type")
        AppUtils.setupGridLayout(mViewDataBinding.list, 2)
        val adapter = WallpaperAdapter(false, true).also {
            val headerView: View = R.layout.header_collect3.getView(requireActivity())
            headerView.findViewById<View>(R.id.backImage)
                .setOnClickListener(CollectWallpaperBackClick(this))
            it.addHeaderView(headerView)
        }
        WallpaperStore.getList().registerListChange(this) {
            adapter.setList(
                WallpaperStore.getList().items.mapNotNull {
                    // The literal 全部 as type turns filtering off and shows every saved wallpaper.
                    // Any other value keeps only items whose type equals it, and a null type keeps
                    // only items whose type is null.
                    if (type == "全部" || it.type == type) it else null
                }
            )
        }
        mViewDataBinding.list.adapter = adapter

    }

    override fun initListener() {
    }
}

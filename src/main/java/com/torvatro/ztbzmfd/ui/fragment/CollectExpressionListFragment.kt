/*
 * Lists saved expression images whose type matches the "type" argument, in a two-column grid with
 * a back header. The adapter is built once in initView. A listener registered with this fragment
 * on CollectExpressionStore's list refills it on every change by filtering the store's full items.
 * As a result, the grid follows additions and removals made elsewhere.
 */
package com.torvatro.ztbzmfd.ui.fragment

import android.view.View
import app.base.core.utils.getView
import app.base.core.utils.px
import app.util.AppUtils
import app.content.data.CollectExpressionStore
import app.wallpaper.ui.listeners.CollectExpressionBackClick
import app.wallpaper.ui.listeners.ExpressionDetailClick
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.databinding.AdapterImgBinding
import com.torvatro.ztbzmfd.databinding.FragmentListBinding
import com.torvatro.ztbzmfd.utils.SimpleBindQuickAdapterInThis

class CollectExpressionListFragment : MvvmFragment<FragmentListBinding, BaseViewModel>() {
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
        // This is null when no arguments were set, and the filter below then compares each item's
        // type with null.
        val type = arguments?.getString("type")
        AppUtils.setupGridLayout(mViewDataBinding.list, 2)
        val adapter =
            SimpleBindQuickAdapterInThis<ExpressionItem, AdapterImgBinding>(R.layout.adapter_img) {
                AppUtils.loadImage(binding.ivImg, 22.px, item.url)
                binding.tvType.text = item.type
                // Items with an empty type hide the label instead of showing a blank one.
                binding.tvType.visibility =
                    if (item.type.isEmpty()) View.GONE else View.VISIBLE
                binding.rootLayout.setOnClickListener(ExpressionDetailClick(this))
            }.also {
                val headerView: View = R.layout.header_collect2.getView(requireActivity())
                headerView.findViewById<View>(R.id.backImage)
                    .setOnClickListener(CollectExpressionBackClick(this))
                it.addHeaderView(headerView)
            }
        // Every change replaces the whole adapter list with a freshly filtered copy, so nothing
        // has to be kept in step item by item with the store.
        CollectExpressionStore.getList().registerListChange(this) {
            adapter.setList(
                CollectExpressionStore.getList().items.mapNotNull {
                    if (it.type == type) it else null
                }
            )
        }
        mViewDataBinding.list.adapter = adapter

    }

    override fun initListener() {
    }
}

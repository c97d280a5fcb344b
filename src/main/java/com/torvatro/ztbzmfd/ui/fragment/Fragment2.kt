/*
 * Shows the categories as a two-column grid of names and icons, using the keys of
 * ResourceConfig.cache in that map's iteration order. It also requests a banner in adContainer
 * when listeners are set up. Each cell picks its icon by position from a shuffled selection kept
 * in ResourceConfig.categoryIcons. A click goes to WallpaperCategoryOpenClick.
 */
package com.torvatro.ztbzmfd.ui.fragment

import android.view.View
import app.util.AppUtils
import app.content.data.ClickThrottle
import app.content.data.ResourceConfig
import app.wallpaper.ui.listeners.WallpaperCategoryOpenClick
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.AdapterTypeBinding
import com.torvatro.ztbzmfd.databinding.Fragment2Binding
import com.torvatro.ztbzmfd.utils.SimpleBindQuickAdapterInThis

class Fragment2 : MvvmFragment<Fragment2Binding, BaseViewModel>() {
    override fun initListener() {

        val container = mViewDataBinding.adContainer
        ClickThrottle.getInstance().showBanner(container.context, container, 2, "分类列表信息流", null)
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun initViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_2
    }

    override fun initView(view: View) {
        AppUtils.setupGridLayout(mViewDataBinding.list, 2)

        val adapter = SimpleBindQuickAdapterInThis<String, AdapterTypeBinding>(R.layout.adapter_type) {
            binding.nameText.text = item

            // 随机图标逻辑：如果还没生成，则生成一次
            if (ResourceConfig.categoryIcons.isEmpty()) {
                // Stored in the shared ResourceConfig, so later binds reuse the same order and
                // icons do not change on scroll. It holds at most six entries.
                ResourceConfig.categoryIcons =
                    ResourceConfig.iconResIds.shuffled().take(6)
            }

            // Positions with no stored icon fall back to icon_04, including a position of -1. For
            // example, the seventh category (position 6) always gets icon_04.
            val leftIconResId = ResourceConfig.categoryIcons.getOrNull(holder.bindingAdapterPosition)
                ?: R.drawable.icon_04
            binding.iconImage.setImageResource(leftIconResId)

            binding.rootLayout.setOnClickListener(WallpaperCategoryOpenClick(this))

        }
        adapter.setList(ResourceConfig.cache.keys.toList())
        mViewDataBinding.list.adapter = adapter
    }
}

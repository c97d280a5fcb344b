/*
 * Shows one wallpaper full-screen with two toggle tabs and a close button. initView takes the
 * WallpaperItem from the launch intent, loads its image with Glide, attaches click handlers that
 * receive this activity, and starts on tab 0. selectTab is the single place that updates the tabs'
 * selected state and the visibility of the two text views.
 */
package com.torvatro.ztbzmfd.ui

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.databinding.ActivityPreviewBinding
import app.detail.ClosePreviewOnClick
import app.detail.SetPreviewModeOffClick
import app.detail.SetPreviewModeOnClick

class PreviewActivity : MvvmActivity<ActivityPreviewBinding, BaseViewModel>() {
    override fun initData() {
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_preview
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
     * If the extra is missing or is not a WallpaperItem, the as? cast yields null, so the activity
     * closes before touching any view.
     */
    override fun initView() {
        val wallpaperItem: WallpaperItem? = intent
            .getSerializableExtra("wallpaperItem") as? WallpaperItem
        if (wallpaperItem == null) {
            finish()
            return
        }
        val imageView = mViewDataBinding.ivImg
        val url = wallpaperItem.url
        val strategy = DiskCacheStrategy.AUTOMATIC
        // Without a url, the image already shown in the view is reloaded
        if (url.isNotEmpty()) {
            Glide.with(imageView.context)
                .load(url)
                .transform(CenterCrop())
                .diskCacheStrategy(strategy)
                .into(imageView)
        } else {
            Glide.with(imageView.context)
                .load(imageView.drawable)
                .transform(CenterCrop())
                .diskCacheStrategy(strategy)
                .into(imageView)
        }
        mViewDataBinding.tab1.setOnClickListener(SetPreviewModeOffClick(this))
        mViewDataBinding.tab2.setOnClickListener(SetPreviewModeOnClick(this))
        mViewDataBinding.ivClose.setOnClickListener(ClosePreviewOnClick(this))
        selectTab(0)
    }

    /**
     * Tab 0 selects tab1 and shows tv1 and tv2. Tab 1 selects tab2 and hides both text views,
     * since they use the same test. Any other value deselects both tabs and hides both text views.
     */
    fun selectTab(tab: Int) {
        mViewDataBinding.tab1.isSelected = tab == 0
        mViewDataBinding.tab2.isSelected = tab == 1
        mViewDataBinding.tv1.visibility = if (tab == 0) View.VISIBLE else View.GONE
        mViewDataBinding.tv2.visibility = if (tab == 0) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

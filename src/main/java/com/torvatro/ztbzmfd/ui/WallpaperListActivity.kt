/*
 * Shows a two-column wallpaper grid for the category named by the "type" extra, and that name is
 * also the title. start puts the extra into the Intent. initView reads it and closes the screen
 * when it is missing or empty. Otherwise it attaches the adapter with a header, then passes the
 * category id from ResourceConfig.cache to CategoryRepository along with a WallpaperListCallback
 * that receives the result.
 */
package com.torvatro.ztbzmfd.ui

import android.content.Context
import android.content.Intent
import app.base.core.utils.getView
import app.util.AppUtils
import app.content.data.ActivityResultHelper
import app.content.data.CategoryRepository
import app.content.data.ClickThrottle
import app.content.data.ResourceConfig
import app.detail.WallpaperListCallback
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.adapter.WallpaperAdapter
import com.torvatro.ztbzmfd.databinding.ActivityWallpaperListBinding

class WallpaperListActivity : MvvmActivity<ActivityWallpaperListBinding, BaseViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, WallpaperListActivity::class.java)
            intent.putExtra("type", type)
            ActivityResultHelper.startActivity(context, intent, null)
        }
    }

    /**
     * Public and created together with the activity, so it already exists when initView attaches
     * it to the list; the two flags go to WallpaperAdapter as they stand.
     */
    val wallpaperAdapter = WallpaperAdapter(false, true)
    override fun showInterstitialAd() {
        ClickThrottle.getInstance()
            .showInterstitial(this@WallpaperListActivity, 13, "壁纸列表插屏", null)
    }

    override fun initView() {
        val type = intent.getStringExtra("type")
        // This check comes before any view setup, so the title, the list and the category load are
        // all skipped when no category was given.
        if (type.isNullOrEmpty()) {
            finish()
            return
        }
        mViewDataBinding.titleBar.tvTitle?.text = type
        AppUtils.setupGridLayout(mViewDataBinding.list, 2)
        mViewDataBinding.list.adapter = wallpaperAdapter
        wallpaperAdapter.addHeaderView(R.layout.header_wallpaper2.getView(this))
        // A type with no entry in ResourceConfig.cache does not stop the screen; it is passed on
        // as an empty category id.
        val categoryId = ResourceConfig.cache[type] ?: ""
        CategoryRepository.loadCategories(categoryId, WallpaperListCallback(this, type))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallpaper_list
    }

    override fun initViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getBindingVariable(): Int {

        return BR.baseViewModel
    }
}

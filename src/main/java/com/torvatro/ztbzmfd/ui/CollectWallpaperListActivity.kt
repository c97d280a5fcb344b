/*
 * Lists collected wallpapers in a one-page ViewPager and shows how many are stored. initView
 * installs a single CollectWallpaperListFragment whose "type" argument is "全部". A WallpaperStore
 * listener rewrites tvCount from the store's current size on each change. The other overrides
 * supply the layout, binding variable and view model to MvvmActivity, and showInterstitialAd
 * delegates to ClickThrottle.
 */
package com.torvatro.ztbzmfd.ui

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityCollectWallpaperListBinding
import com.torvatro.ztbzmfd.net.utils.MyFragmentPagerAdapter
import com.torvatro.ztbzmfd.ui.fragment.CollectWallpaperListFragment
import app.content.data.ClickThrottle
import app.content.data.WallpaperStore

class CollectWallpaperListActivity : MvvmActivity<ActivityCollectWallpaperListBinding, BaseViewModel>(){

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collect_wallpaper_list
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // There is no tab strip here, so the pager holds exactly one page.
        mViewDataBinding.viewPager.adapter = MyFragmentPagerAdapter(
            supportFragmentManager,
            listOf(CollectWallpaperListFragment().apply {
                arguments = bundleOf("type" to "全部")
            })
        )

        // Counts the store on every callback. For example, five saved wallpapers show "共收藏 5 张壁纸".
        WallpaperStore.getList().registerListChange {
            mViewDataBinding.tvCount.text = "共收藏 ${WallpaperStore.getList().items.size} 张壁纸"
        }
    }
    override fun initViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)

    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun showInterstitialAd() {
        ClickThrottle.getInstance().showInterstitial(this@CollectWallpaperListActivity, 10, "收藏壁纸列表插屏", null)
    }
}

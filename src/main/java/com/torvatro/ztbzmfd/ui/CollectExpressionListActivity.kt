/*
 * Shows the user's collected expressions as one tab per entry of TabTypes.type, each tab paired
 * with a ViewPager page. initView builds the tab strip from that list and links it to the pager.
 * It then creates one CollectExpressionListFragment per entry, passing the entry under "type". A
 * CollectExpressionStore listener keeps the header count current. The other overrides give
 * MvvmActivity its layout, binding variable and view model, and showInterstitialAd hands off to
 * ClickThrottle.
 */
package com.torvatro.ztbzmfd.ui

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.os.bundleOf
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityCollectExpressionListBinding
import com.torvatro.ztbzmfd.net.utils.MyFragmentPagerAdapter
import com.torvatro.ztbzmfd.ui.fragment.CollectExpressionListFragment
import app.content.data.ClickThrottle
import app.content.data.CollectExpressionStore
import app.content.data.TabTypes
import app.base.core.utils.px
import app.util.AppUtils
import app.ui.base.view.ext.utils.setupTabs

class CollectExpressionListActivity : MvvmActivity<ActivityCollectExpressionListBinding, BaseViewModel>() {
    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_collect_expression_list
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {

        // Tab count, tab labels and pager pages all come from this one list in the same order, so
        // tab i always matches page i.
        val list = TabTypes.type.toList()
        // Receives list.size so the grid matches the number of tabs created next. For example,
        // four types give four tabs.
        AppUtils.setupGridLayout(mViewDataBinding.myTabs, list.size)
        mViewDataBinding.myTabs.setupTabs(
            list,
            2131427396,
            normalTextColor = Color.parseColor("#89777C"),
            selectedTextColor = Color.parseColor("#ffffff"),
            normalBackgroundColor = Color.parseColor("#ffffff"),
            selectedBackgroundColor = Color.parseColor("#F27672"),
            strokeColor = Color.parseColor("#EFD9D6"),
            cornerRadius = 100f.px
        )
        // Ties tab selection to page swipes in both directions. The adapter assigned below
        // supplies the pages.
        mViewDataBinding.myTabs.setupWithViewPager(mViewDataBinding.viewPager)

        // Each page's fragment learns its type only through the "type" argument. An empty type
        // list yields no tabs and no pages.
        val pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, list.map {
            CollectExpressionListFragment().apply {
                arguments = bundleOf("type" to it)
            }
        })
        mViewDataBinding.viewPager.adapter = pagerAdapter

        // The size is read fresh on each callback, so the text follows every change. For example,
        // three stored items show "共收藏 3 张表情包".
        CollectExpressionStore.getList().registerListChange {
            mViewDataBinding.tvCount.text = "共收藏 ${CollectExpressionStore.getList().items.size} 张表情包"
        }
    }

    override fun initViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Delegates to the shared ClickThrottle with this screen's number and label, passing no
     * callback.
     */
    override fun showInterstitialAd() {
        ClickThrottle.getInstance().showInterstitial(this@CollectExpressionListActivity, 9, "收藏表情包列表插屏", null)
    }
}

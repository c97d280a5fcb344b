/*
 * Home screen fragment: initView turns myTabs into a horizontal RecyclerView and, 200 ms later,
 * runs CategoriesLoader with this fragment on the UI thread; BannerViewHolder holds the views that
 * HomeBannerAdapter fills for each banner page.
 */
package com.torvatro.ztbzmfd.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.FragmentHomeBinding
import app.ui.home.listener.CategoriesLoader

/**
 * 首页
 */
class HomeFragment : MvvmFragment<FragmentHomeBinding, HomeViewModel>() {

    companion object {
        const val initialTab: Int = 0
    }

    override fun initView(view: View) {
        val listView = mViewDataBinding.myTabs
        // The layout manager is set before the delayed loader runs, since a RecyclerView without
        // one lays out no items.
        listView.layoutManager = LinearLayoutManager(listView.context, RecyclerView.HORIZONTAL, false)
        mViewDataBinding.myTabs.postDelayed(CategoriesLoader(this), 200)
    }

    override fun initViewModel(): HomeViewModel {
        return provideViewModel(HomeViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initListener() {

    }

    override fun getBindingVariable(): Int {
        return BR.homeViewModel
    }

    /**
     * findViewById gives null for an id the item layout lacks, so each field is nullable and the
     * adapter uses safe calls.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView = itemView.findViewById<View?>(R.id.root)
        var imageView = itemView.findViewById<ImageView?>(R.id.item_image)
        var titleView = itemView.findViewById<TextView?>(R.id.item_1)
        var infoView = itemView.findViewById<TextView?>(R.id.item_2)
        var actionView = itemView.findViewById<TextView?>(R.id.item_3)
    }
}

/*
 * Binds BannerItem pages of the home banner: each page is inflated from item_index_banner, gets a
 * Glide image with center crop and rounded corners, title, info and action texts, and a
 * TabClickListener that receives its position, the page count and the home fragment.
 */
package com.torvatro.ztbzmfd.ui.home

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.bean.BannerItem
import com.youth.banner.adapter.BannerAdapter
import app.content.data.ResourceConfig
import app.base.core.utils.getView
import app.base.core.utils.px
import app.ui.home.listener.TabClickListener

class HomeBannerAdapter constructor(
    list: List<BannerItem>?, private val fragment: HomeFragment
) : BannerAdapter<BannerItem, HomeFragment.BannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeFragment.BannerViewHolder {
        val view = R.layout.item_index_banner.getView(fragment.requireActivity())
        // Match-parent params make each inflated page fill the banner.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return HomeFragment.BannerViewHolder(view)
    }

    override fun onBindView(
        holder: HomeFragment.BannerViewHolder,
        data: BannerItem?,
        position: Int,
        size: Int
    ) {
        // A null item leaves the holder with whatever it showed before.
        if (data == null) return
        val imageView = holder.imageView
        // Each view may be null in the holder and is skipped then.
        if (imageView != null) {
            // 22 dp radius in pixels; cropping runs first, so the corners are rounded on the
            // cropped image.
            val radius = 22.px
            val strategy = DiskCacheStrategy.AUTOMATIC
            // a zero image id means: reload the drawable the view already shows
            if (data.img != 0) {
                Glide.with(imageView.context).load(data.img)
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .diskCacheStrategy(strategy)
                    .into(imageView)
            } else {
                Glide.with(imageView.context).load(imageView.drawable)
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .diskCacheStrategy(strategy)
                    .into(imageView)
            }
        }
        // The first banner is titled from the first key of ResourceConfig.cache, so a key "A" gives "A类壁纸".
        // When there is no key or it is empty, data.title is used.
        val types = ResourceConfig.cache.keys
        val defaultType = types.toList().firstOrNull()
        holder.titleView?.text =
            if (position == 0 && !defaultType.isNullOrEmpty()) "${defaultType}类壁纸" else data.title
        holder.infoView?.text = data.info
        // With three pages, positions 0 and 1 show "立即查看" and position 2 shows "去看看"; a single
        // page shows "去看看".
        holder.actionView?.text = if (position == size - 1) "去看看" else "立即查看"
        // A new listener is set on every bind, so it carries the current position and size.
        holder.rootView?.setOnClickListener(TabClickListener(position, size, fragment))
    }
}

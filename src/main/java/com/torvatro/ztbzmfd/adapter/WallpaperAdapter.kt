package com.torvatro.ztbzmfd.adapter

import android.view.View
import app.base.core.utils.px
import app.click.OpenWallpaperListener
import app.util.AppUtils
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.databinding.AdapterImgBinding
import com.torvatro.ztbzmfd.utils.SimpleBindQuickAdapterInThis

/** Wallpaper grid; a tap opens the detail. The home pages use larger corners, the lists show the type. */
class WallpaperAdapter(isHome: Boolean, showType: Boolean) :
    SimpleBindQuickAdapterInThis<WallpaperItem, AdapterImgBinding>(R.layout.adapter_img, {
        AppUtils.loadImage(binding.ivImg, (if (isHome) 16 else 10).px, item.url)
        binding.tvType.text = item.type
        binding.tvType.visibility = if (showType) View.VISIBLE else View.GONE
        binding.rootLayout.setOnClickListener(OpenWallpaperListener(this))
    })

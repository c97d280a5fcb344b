/*
 * Shows one wallpaper's detail: its type, a full-size image, a favourite toggle, and buttons to
 * download, preview or set it. initView takes the WallpaperItem from the intent and starts a Glide
 * bitmap load whose result is posted to the main thread as an ApplyWallpaperPreviewRunnable. It
 * then wires click handlers that each receive the item. tempFile holds a file tied to this screen
 * and is deleted when the screen is destroyed.
 */
package com.torvatro.ztbzmfd.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.databinding.ActivityWallpaperDetailBinding
import app.content.data.ClickThrottle
import app.content.data.WallpaperStore
import app.detail.ApplyWallpaperPreviewRunnable
import app.detail.DownloadWallpaperOnClick
import app.detail.FavoriteToggleOnClick
import app.detail.OpenPreviewOnClick
import app.detail.ShowSetTypeDialogOnClick
import app.util.MainThreadHandler
import java.io.File

class WallpaperDetailActivity : MvvmActivity<ActivityWallpaperDetailBinding, BaseViewModel>() {
    /**
     * Public so that other classes can set it. Any file stored here is deleted in onDestroy.
     */
    @JvmField
    var tempFile: File? = null
    override fun initData() {
        // Passes slot 12 and its label to ClickThrottle.showInterstitial each time the screen's
        // data is initialised.
        ClickThrottle.getInstance().showInterstitial(this, 12, "壁纸详情插屏", null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallpaper_detail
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
     * CheckResult is suppressed because the future returned by submit() is not kept; the bitmap is
     * used only through the listener.
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        val wallpaperItem: WallpaperItem? = intent
            .getSerializableExtra("wallpaperItem") as? WallpaperItem
        if (wallpaperItem == null) {
            finish()
            return
        }
        mViewDataBinding.tvType.text = wallpaperItem.type
        // Loads the full-size bitmap in the background and hands it to the main thread
        Glide.with(this)
            .asBitmap()
            .load(wallpaperItem.url)
            .centerCrop()
            .listener(object : RequestListener<Bitmap> {
                // Inside the object expression, this refers to the RequestListener rather than the
                // activity, so the runnable receives both. Returning false lets Glide finish the
                // request normally.
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        MainThreadHandler.getHandler().post(
                            ApplyWallpaperPreviewRunnable(this@WallpaperDetailActivity, resource, wallpaperItem, this)
                        )
                    }
                    return false
                }

                // A failed load is passed on unchanged: no image is applied and no message is
                // shown.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .submit()
        // The favourite state is read from WallpaperStore once, when the screen opens.
        mViewDataBinding.ivFavorite.isSelected = WallpaperStore.contains(wallpaperItem)
        mViewDataBinding.ivFavorite.setOnClickListener(FavoriteToggleOnClick(wallpaperItem))



        mViewDataBinding.btnDownload.setOnClickListener(DownloadWallpaperOnClick(this, wallpaperItem))
        mViewDataBinding.btnPreview.setOnClickListener(OpenPreviewOnClick(wallpaperItem))
        mViewDataBinding.btnSetWallpaper.setOnClickListener(ShowSetTypeDialogOnClick(this, wallpaperItem))
    }

    override fun onDestroy() {
        super.onDestroy()
        // When no file was set, the safe call does nothing; the boolean result of delete is
        // ignored.
        tempFile?.delete()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

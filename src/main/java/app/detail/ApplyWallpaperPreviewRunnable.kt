/*
 * Runs on the detail activity to show a loaded bitmap: it sets the image, writes the item type and
 * the bitmap's pixel size into the info text, then tints the title bar's left icon and the
 * favorite icon to contrast with the image.
 */
package app.detail

import android.graphics.Bitmap
import com.bumptech.glide.request.RequestListener
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.databinding.ActivityWallpaperDetailBinding
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.content.data.ContrastTinter

class ApplyWallpaperPreviewRunnable(
    private val activity: WallpaperDetailActivity,
    private val bitmap: Bitmap,
    private val wallpaperItem: WallpaperItem,
    private val resultListener: RequestListener<Bitmap>
) : Runnable {
    override fun run() {
        val binding: ActivityWallpaperDetailBinding = activity.mViewDataBinding
        binding.ivImg.setImageBitmap(bitmap)
        // A 1080x1920 bitmap gives "<type> · 1080x1920".
        binding.tvInfo.text = "${wallpaperItem.type} · ${bitmap.width}x${bitmap.height}"
        // Any exception from tinting, including a null left image on the title bar, is swallowed,
        // so the image and info text stay set.
        runCatching {
            ContrastTinter.tintByBackground(binding.ivImg, bitmap, binding.titleBar.leftImg!!)
            ContrastTinter.tintByBackground(binding.ivImg, bitmap, binding.ivFavorite)
        }
    }
}

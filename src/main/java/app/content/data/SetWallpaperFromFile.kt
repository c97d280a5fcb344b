/*
 * Decodes an image file, downsampled and in RGB_565, and sets it as the wallpaper for target,
 * reporting a flag and message through resultCallback. run decodes and then applies the bitmap,
 * each step on Dispatchers.IO. It stops early if decoding yields null and recycles the bitmap
 * before reporting. setWallpaperFromFile is a one-call entry point.
 */
package app.content.data

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class SetWallpaperFromFile(
    private val path: String,
    private val resultCallback: (Boolean, String) -> Unit,
    private val context: Context,
    private val target: Int
) {

    private class DecodeBitmapTask(private val path: String) {
        fun execute(): Bitmap? {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeFile(path, options)
            var height = options.outHeight
            var width = options.outWidth

            // Downsample large images in powers of two until either half-dimension drops below maxSize
            val maxSize = 1080
            var sampleSize = 1
            // For example, 4000x3000 halves to 2000x1500. At sampleSize 1 both sides are at least
            // 1080, so it becomes 2. Then 1000 falls below 1080 and the loop stops, giving a
            // 2000x1500 bitmap. An image of 1500x900 halves to 750x450 and keeps sampleSize 1.
            if (height > maxSize || width > maxSize) {
                height /= 2
                width /= 2
                while ((height / sampleSize) >= maxSize && (width / sampleSize) >= maxSize) {
                    sampleSize *= 2
                }
            }

            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            // RGB_565 uses two bytes per pixel and drops alpha, which halves memory against
            // ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            return BitmapFactory.decodeFile(path, options)
        }
    }

    private class SetBitmapTask(
        private val context: Context,
        private val bitmap: Bitmap,
        private val target: Int
    ) {
        fun execute(): Boolean {
            return try {
                val wallpaperManager = WallpaperManager.getInstance(context)
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                        if (target != WallpaperManager.FLAG_LOCK || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // On API 24 and up, target is passed as the which flags, with no crop
                            // hint and allowBackup set to true.
                            wallpaperManager.setBitmap(bitmap, null, true, target)
                            true
                        } else {
                            false
                        }
                    }
                    else -> {
                        // Before API 24, target is ignored and the system wallpaper is set.
                        wallpaperManager.setBitmap(bitmap)
                        true
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }
    }

    suspend fun run() {
        val decoded = withContext(Dispatchers.IO) {
            DecodeBitmapTask(path).execute()
        }

        if (decoded == null) {
            resultCallback(false, "图片解析失败")
            return
        }

        val success = withContext(Dispatchers.IO) {
            SetBitmapTask(context, decoded, target).execute()
        }

        // The bitmap is recycled only after setBitmap has returned, so the wallpaper call never
        // sees recycled pixels.
        decoded.recycle()
        resultCallback(success, if (success) "设置成功" else "设置失败")
    }
}

suspend fun setWallpaperFromFile(context: Context, path: String, target: Int, callback: (Boolean, String) -> Unit) =
    SetWallpaperFromFile(path, callback, context, target).run()

/*
 * Tints a back button black or white depending on how bright the background image is behind the
 * button's center.
 */
package app.content.data

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.widget.ImageView

object ContrastTinter {

    fun tintByBackground(
        bgIv: ImageView,
        bitmap: Bitmap,
        backBtn: ImageView,
        radius: Int = 10,
        brightnessThreshold: Float = 0.5f
    ) {
        // Map the center of backBtn into the bitmap coordinates of bgIv
        val screenLoc = IntArray(2)
        backBtn.getLocationOnScreen(screenLoc)
        val centerX = screenLoc[0] + backBtn.width / 2f
        val centerY = screenLoc[1] + backBtn.height / 2f

        val bgLoc = IntArray(2)
        bgIv.getLocationOnScreen(bgLoc)

        // relX and relY are the button center in bgIv's view coordinates. Inverting the image
        // matrix turns them into drawable coordinates, which match bitmap pixels only when bitmap
        // is the image bgIv shows, at its own size.
        val relX = centerX - bgLoc[0]
        val relY = centerY - bgLoc[1]

        val matrix = bgIv.imageMatrix
        val invertMatrix = Matrix()
        val imageCoord = if (matrix.invert(invertMatrix)) {
            val points = floatArrayOf(relX, relY)
            invertMatrix.mapPoints(points)
            Point(points[0].toInt(), points[1].toInt())
        } else {
            null
        }

        // If the matrix cannot be inverted, the button is left untinted.
        imageCoord ?: return

        // Average luma over a sparse grid around that point
        var totalLuminance = 0f
        var samples = 0

        // With the default radius of 10 and step 2, the grid is 11 by 11 points, so at most 121
        // samples; points outside the bitmap are skipped.
        for (dx in -radius..radius step 2) {
            for (dy in -radius..radius step 2) {
                val sx = imageCoord.x + dx
                val sy = imageCoord.y + dy
                if (sx in 0 until bitmap.width && sy in 0 until bitmap.height) {
                    val pixel = bitmap.getPixel(sx, sy)
                    val r = ((pixel shr 16) and 0xFF) / 255f
                    val g = ((pixel shr 8) and 0xFF) / 255f
                    val b = (pixel and 0xFF) / 255f
                    // Weighted luma: pure white gives 0.114 + 0.587 + 0.299 = 1.0, which is above
                    // the 0.5 threshold, so the button turns black.
                    val brightness = b * 0.114f + (g * 0.587f + r * 0.299f)
                    totalLuminance += brightness
                    samples++
                }
            }
        }

        // If no sample falls inside the bitmap, the average is 0, which selects white.
        val avgBrightness = if (samples > 0) totalLuminance / samples else 0f
        val tintColor = if (avgBrightness > brightnessThreshold) Color.BLACK else Color.WHITE
        backBtn.setColorFilter(tintColor)
    }
}

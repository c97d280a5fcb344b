/*
 * Small UI and threading helpers: short toasts, grid layouts, Glide loading with crop and rounded
 * corners, and fire-and-forget threads.
 */
package app.util

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.concurrent.thread

object AppUtils {
    fun toast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun setupGridLayout(recyclerView: RecyclerView, spanCount: Int) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
    }

    fun loadImage(imageView: ImageView, radius: Int, url: String) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image.
        // radius is in pixels.
        Glide.with(imageView).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    fun runAsync(task: () -> Unit) {
        // Each call starts a new thread with no pool or result, and the task runs off the main
        // thread.
        thread(block = task)
    }
}

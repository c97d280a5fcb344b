/*
 * Converts dp to pixels using the system display density: the Int form rounds to the nearest pixel
 * (10 at density 2.625 gives 26.25 + 0.5, so 26), while the Float form keeps the fraction. It also
 * inflates a layout id with no parent.
 */
package app.base.core.utils

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View

/** dp to px */
val Int.px: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.px: Float get() = this * Resources.getSystem().displayMetrics.density

/** Inflates this layout id. */
fun Int.getView(context: Context): View = LayoutInflater.from(context).inflate(this, null)

/*
 * Returns the application package name of the given context.
 */
package app.model

import android.content.Context

object PackageUtils {
    fun getPackageName(ctx: Context): String = ctx.packageName
}

/*
 * Shares a local image file through the system chooser. It exposes the file as a content URI from
 * the app's FileProvider and grants the receiver read permission.
 */
package app.content.data

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object FileShare {
    fun share(context: Context, path: String) {
        // getUriForFile throws IllegalArgumentException when the path lies outside the provider's
        // configured roots.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享"))
    }
}

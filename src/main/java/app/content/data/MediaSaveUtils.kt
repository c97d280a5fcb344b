/*
 * Copies an existing image file into the shared Images collection through the ContentResolver and
 * returns the new content Uri, or null on failure. The MIME type and extension come from the file
 * name. On Android 10 and later the row goes under Pictures/folderName and stays pending until the
 * bytes are written; older versions get an explicit file path in that folder. After the copy the
 * media scanner is notified, and an IOException during the copy deletes the inserted row.
 */
package app.content.data

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.Locale

object MediaSaveUtils {

    /**
     * 将图片文件保存到相册
     * @param context Context对象，用于访问ContentResolver
     * @param imageFile 要保存的图片文件
     * @param folderName 保存目录名称（会在相册中创建该目录）
     * @return 返回保存成功后的图片Uri，如果保存失败则返回null
     */
    fun saveImageToGallery(
        context: Context,
        imageFile: File,
        folderName: String = "MyApp",
        mimeType: String? = null
    ): Uri? {
        val sdkInt = Build.VERSION.SDK_INT
        // A missing path or a directory returns null before anything is inserted.
        if (!imageFile.exists() || !imageFile.isFile) {
            Log.e("MediaSaveUtils", "图片文件不存在或不是有效文件")
            return null
        }

        // The extension is matched case-insensitively, so "a.PNG" gives image/png; a name without
        // a dot gets "jpg" from getFileExtension and an unknown one such as "bmp" falls back to
        // image/jpeg.
        val imageMimeType = when (getFileExtension(imageFile).lowercase(Locale.ROOT)) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> "image/jpeg"  // 默认使用jpeg
        }

        // The extension keeps its original case here, so "a.PNG" produces a display name like
        // "<millis>.PNG".
        val extension = getFileExtension(imageFile)

        val contentValues = ContentValues().apply {
            val displayName = "${System.currentTimeMillis()}.$extension"
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, imageMimeType)
            put(MediaStore.MediaColumns.TITLE, displayName)

            if (sdkInt >= Build.VERSION_CODES.Q) {
                // Android 10及以上使用新的API
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + folderName
                )
                // IS_PENDING 1 keeps the row hidden from other apps until it is reset to 0 after
                // the copy.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                // 旧版本使用兼容方式
                val externalStorageDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
                // Before Android 10 the album folder is created directly on external storage, and
                // the DATA column tells the media store where the file lives.
                val albumDir = File(externalStorageDir, folderName)
                if (!albumDir.exists()) {
                    albumDir.mkdirs()
                }
                val targetFile = File(albumDir, displayName)
                put(MediaStore.MediaColumns.DATA, targetFile.absolutePath)
            }
        }

        val resolver = context.contentResolver
        var imageUri: Uri? = null

        try {
            // 插入到系统媒体库
            imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // When insert returns null nothing is copied and the method falls through to return
            // null.
            imageUri?.let { uri ->
                // 复制文件内容
                resolver.openOutputStream(uri)?.use { outputStream ->
                    imageFile.inputStream().use { inputStream ->
                        val buffer = ByteArray(8192)
                        var length: Int
                        // read returns -1 at end of stream, which ends the loop; each pass writes
                        // only the bytes actually read.
                        while (inputStream.read(buffer).also { length = it } >= 0) {
                            outputStream.write(buffer, 0, length)
                        }
                    }
                }

                // Android 10以上需要更新IS_PENDING状态
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    // Clearing first makes the update change only IS_PENDING and not rewrite the
                    // other columns.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                }

                // 通知系统媒体库更新
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    // The scan completion callback ignores its path and Uri arguments.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(uri.path),
                        null
                    ) { _, _ ->
                    }
                } else {
                    // 兼容旧版本
                    @Suppress("DEPRECATION")
                    context.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    )
                }

                Log.d("MediaSaveUtils", "图片文件保存成功，Uri：$uri")
                return uri
            }
        } catch (e: IOException) {
            // Only IOException is caught; the inserted row is deleted so no empty or pending entry
            // is left behind. Other exceptions reach the caller.
            Log.e("MediaSaveUtils", "保存图片文件失败: ${e.message}")
            imageUri?.let {
                // 删除已插入的记录
                resolver.delete(it, null, null)
            }
        }

        // Reached when insert returned null or after a caught IOException.
        return null
    }

    /**
     * 获取文件扩展名，没有扩展名时返回 jpg
     */
    fun getFileExtension(file: File): String {
        val fileName = file.name
        // Takes the text after the last dot: "a.b.png" gives "png", "photo" gives "jpg", and
        // "photo." gives an empty string.
        return fileName.substringAfterLast(".", "jpg")
    }
}

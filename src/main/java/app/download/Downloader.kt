package app.download

import android.content.Context
import android.net.Uri
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/** Fetches a URL into a file off the main thread and reports to a DownloadListener. */
class Downloader private constructor() {
    private var url = ""
    private var path = ""

    fun load(url: String) = apply { this.url = url }

    fun saveTo(path: String) = apply { this.path = path }

    fun start(listener: DownloadListener) {
        val task = DownloadTask(url, path)
        thread {
            val file = File(task.path)
            val error = runCatching {
                client.newCall(Request.Builder().url(task.url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
            }.exceptionOrNull()
            listener.onComplete(error, if (error == null) Uri.fromFile(file) else null, task.url, task)
        }
    }

    companion object {
        private val client = OkHttpClient()

        fun with(context: Context) = Downloader()
    }
}

abstract class DownloadListener {
    /** Called off the main thread with the file's Uri, or with the error and no Uri. */
    abstract fun onComplete(e: Throwable?, uri: Uri?, url: String?, task: DownloadTask?): Boolean
}

class DownloadTask(val url: String, val path: String)

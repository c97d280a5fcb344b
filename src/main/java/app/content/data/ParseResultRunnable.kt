package app.content.data

import com.torvatro.ztbzmfd.bean.ExpressionItem

/**
 * Turns the reply into items of this type, keeps them in the download list under the type and
 * hands them to the callback.
 */
class ParseResultRunnable(
    private val parsed: ContentPayload?,
    private val holder: HttpClientHolder,
    private val cacheKey: String,
    private val callback: (List<ExpressionItem>) -> Unit
) : Runnable {
    override fun run() {
        val urls = parsed?.takeIf { it.code == 200 }?.res.orEmpty()
        val list = urls.map { ExpressionItem(type = cacheKey, url = it) }
        val downloadList = ExpressionStore.getDownloadList()
        downloadList.value = downloadList.value.orEmpty() + (cacheKey to list)
        downloadList.saveToPrefs()
        callback(list)
    }
}

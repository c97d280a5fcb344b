/*
 * Executes a prepared request on the calling thread and reports back on the main thread unless the
 * response is unsuccessful. A parsed ContentPayload, or null for a non-JSON body, goes to
 * ParseResultRunnable. A thrown exception goes to CallbackRunnable instead.
 */
package app.content.data

import com.google.gson.Gson
import com.torvatro.ztbzmfd.bean.ExpressionItem
import app.util.MainThreadHandler
import okhttp3.Request

class ExpressionFetchTask(
    private val request: Request,
    private val url: String,
    private val cacheKey: String,
    private val callback: (List<ExpressionItem>) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val holder = HttpClientHolder.instance
        runCatching {
            HttpClientHolder.client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val payload = response.body?.string()
                    val parsed =
                        if (payload != null && payload.isNotEmpty() && payload.startsWith("{")) {
                            Gson().fromJson<ContentPayload>(payload, ContentPayload::class.java)
                        } else null
                    MainThreadHandler.getHandler()
                        .post(ParseResultRunnable(parsed, holder, cacheKey, callback))
                }
            }
        }.onFailure {
            MainThreadHandler.getHandler().post(CallbackRunnable(callback))
        }
    }
}

/*
 * Fetches the category list on the calling thread and hands a non-empty result to a callback on
 * the main thread. invoke sends a GET carrying the repository token and the app package name. It
 * then unwraps the JSON envelope, decrypts its content field and parses the decrypted text as a
 * list of categories.
 */
package app.content.data

import app.model.PackageUtils
import com.torvatro.ztbzmfd.MyApplication
import com.torvatro.ztbzmfd.bean.CategoriesResponse
import app.util.MainThreadHandler
import okhttp3.Request

class CategoriesFetchTask(
    private val url: String,
    private val callback: (List<CategoriesResponse>) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val repository = CategoryRepository.instance
        // Any exception from the network call, parsing or decryption is caught here and dropped,
        // so on failure the callback is simply not called.
        runCatching {
            CategoryRepository.client.newCall(
                Request.Builder()
                    .url(url)
                    .header("Authorization", CategoryRepository.token)
                    .header("packageName", PackageUtils.getPackageName(MyApplication.getmInstance()))
                    .get()
                    .build()
            ).execute().use { response ->
                if (response.isSuccessful) {
                    val payload = response.body?.string()
                    if (!payload.isNullOrEmpty()) {
                        val body: com.torvatro.ztbzmfd.bean.Response =
                            getGson().fromJson(payload, ResponseWrapperTypeToken().type)
                        // Only code "100" carries data; any other code ends the task without a
                        // callback.
                        if (body.code == "100") {
                            val data = CategoryRepository.decrypt(
                                repository,
                                body.content ?: ""
                            )
                            val categories: List<CategoriesResponse> = getGson().fromJson(
                                data,
                                CategoriesListType().type
                            )
                            // An empty list is also not delivered.
                            if (categories.isNotEmpty()) {
                                MainThreadHandler.getHandler().post(ListCallbackRunnable(callback, categories))
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Fetches one category's resources on the calling thread, caches the item list under cacheKey in
 * CategoryRepository.categoriesCache, then posts the response to the main thread. The request, the
 * envelope check and the decryption follow the same steps as CategoriesFetchTask. Only the parsed
 * type and the cache write differ.
 */
package app.content.data

import app.model.PackageUtils
import com.torvatro.ztbzmfd.MyApplication
import com.torvatro.ztbzmfd.bean.CategoriesResourcesItem
import com.torvatro.ztbzmfd.bean.CategoriesResourcesResponse
import app.util.MainThreadHandler
import okhttp3.Request

class CategoriesResourcesFetchTask(
    private val url: String,
    private val cacheKey: String,
    private val callback: (List<CategoriesResourcesItem>?) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        val repository = CategoryRepository.instance
        // Exceptions anywhere inside are swallowed, leaving the cache untouched and the callback
        // uncalled.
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
                        if (body.code == "100") {
                            val data = CategoryRepository.decrypt(
                                repository,
                                body.content ?: ""
                            )
                            val resources = getGson().fromJson<CategoriesResourcesResponse>(
                                data,
                                CategoriesResourcesResponseType().type
                            )
                            // A null or empty item list stops here, so neither the cache nor the
                            // callback sees it.
                            if (resources.items.isNullOrEmpty()) return@use
                            resources.items?.let {
                                // The cache write happens on this background thread before the
                                // main-thread post, so the entry is present by the time the
                                // callback runs.
                                CategoryRepository.categoriesCache[cacheKey] = it
                            }
                            MainThreadHandler.getHandler().post(ItemsCallbackRunnable(callback, resources))
                        }
                    }
                }
            }
        }
    }
}

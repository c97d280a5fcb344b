/*
 * Starts a background category fetch once a login token exists, passing the result callback
 * through to CategoriesFetchTask.
 */
package app.content.data

import com.torvatro.ztbzmfd.bean.CategoriesResponse
import kotlin.concurrent.thread

class CategoriesLoader(
    private val onCategoriesLoaded: (List<CategoriesResponse>) -> Unit
) : ((String) -> Unit) {
    override fun invoke(deviceId: String) {
        // Without a token nothing is fetched and the callback never fires.
        if (CategoryRepository.token.isEmpty()) return

        val url = ServerConfig.contentUrl +
            "/open/v1/categories?type=" + CategoryRepository.categoryType
        thread(block = CategoriesFetchTask(url, onCategoriesLoaded))
    }
}

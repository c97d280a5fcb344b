/*
 * A Runnable that, when run, passes the response's items list to the callback, so the delivery can
 * be posted as a task; the list may be null.
 */
package app.content.data

import com.torvatro.ztbzmfd.bean.CategoriesResourcesItem
import com.torvatro.ztbzmfd.bean.CategoriesResourcesResponse

class ItemsCallbackRunnable(
    private val callback: (List<CategoriesResourcesItem>?) -> Unit,
    private val response: CategoriesResourcesResponse
) :
    Runnable {
    override fun run() {
        val list = response.items
        callback(list)
    }
}

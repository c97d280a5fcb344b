/*
 * Keeps the user's collected expressions in one persisted list, created on first access and shared
 * through GlobalStore.cache.
 */
package app.content.data

import com.torvatro.ztbzmfd.MyApplication
import com.torvatro.ztbzmfd.bean.ExpressionItem

object CollectExpressionStore {
    /**
     * Kotlin's default lazy is synchronized, so the loader runs at most once for this object.
     */
    private val collectList = lazy(ExpressionListLoader)

    fun add(item: ExpressionItem) {
        // Inserting at index 0 keeps the newest item first.
        getList().addItems(0, item)
    }

    fun removeItems(vararg item: ExpressionItem) {
        getList().removeItems(*item)
    }

    fun getList(): SpDataList<ExpressionItem> {
        return collectList.value
    }

    fun contains(item: ExpressionItem): Boolean {
        // Items match by type and url, not by object identity.
        return getList().items.firstOrNull { it.type == item.type && it.url == item.url } != null
    }

    private object ExpressionListLoader : () -> SpDataList<ExpressionItem> {
        override fun invoke(): SpDataList<ExpressionItem> {
            var sp = GlobalStore.cache["CollectExpressionList"] as? SpDataList<ExpressionItem>
            if (sp == null) {
                sp = SpDataList("CollectExpressionList")
                sp.init(MyApplication.getmInstance(), ExpressionItemListTypeProvider)
                GlobalStore.cache["CollectExpressionList"] = sp
            }
            return sp
        }
    }
}

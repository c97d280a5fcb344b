/*
 * Gives a cache entry an empty insertion-ordered map when it has no value and then persists it; an
 * entry that already holds a value is left alone.
 */
package app.content.data

import com.torvatro.ztbzmfd.bean.ExpressionItem

object MapInitializer : (CacheEntry<Map<String, List<ExpressionItem>>>) -> Unit {
    override fun invoke(it: CacheEntry<Map<String, List<ExpressionItem>>>) {
        if (it.value == null) {
            LinkedHashMap<String, List<ExpressionItem>>().also { map ->
                it.value = map
            }
            it.saveToPrefs()
        }
    }
}

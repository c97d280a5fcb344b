/*
 * Exposes the expression API credentials and a SharedPreferences-backed cache of fetched
 * expression lists keyed by type.
 */
package app.content.data

import com.torvatro.ztbzmfd.MyApplication
import com.torvatro.ztbzmfd.bean.ExpressionItem

object ExpressionStore {
    /**
     * Read through ServerConfig on every access, so a system property set later still takes
     * effect.
     */
    val APP_ID: String
        get() = ServerConfig.expressionAppId
    val APP_SECRET: String
        get() = ServerConfig.expressionAppSecret

    // Fetched expressions by type, kept in SharedPreferences.
    private val downloadCache by lazy {
        // Built on first access: it is initialised with the application and the Gson map type,
        // then passed to MapInitializer.
        CacheEntry<Map<String, List<ExpressionItem>>>("ExpressionDownloadList").also {
            it.init(MyApplication.getmInstance()) { ExpressionMapType().type }
            MapInitializer(it)
        }
    }

    fun getDownloadList(): CacheEntry<Map<String, List<ExpressionItem>>> = downloadCache
}

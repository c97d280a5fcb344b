/*
 * Keeps content-server state in a companion object: the device token stored in SharedPreferences,
 * device fields, one waiting token callback and a per-category resource cache. fetchToken either
 * hands over the stored token or parks its callback, which LoginRequest invokes after storing a
 * new token. Both sides lock the same companion object. loadCategories serves from the cache or
 * starts a background fetch. decrypt turns a Base64 reply into text.
 */
package app.content.data

import android.content.Context
import android.util.Base64
import com.torvatro.ztbzmfd.MyApplication
import com.torvatro.ztbzmfd.bean.CategoriesResourcesItem
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread

class CategoryRepository {
    companion object {
        // The content server's reply key: contents are Base64 of AES/ECB/PKCS5Padding with it.
        private const val KEY = "ztbzmfd-content!"

        val instance = CategoryRepository()
        val client = OkHttpClient()

        // The device token lives in the same preference UserLoginHelper reads.
        var token: String
            get() = prefs().getString("token", "") ?: ""
            set(value) = prefs().edit().putString("token", value).apply()
        var deviceId = ""
        var channel = ""
        var oaid = ""
        /**
         * Holds a single waiter, so a second fetchToken call made before any token arrives
         * replaces the first callback.
         */
        var tokenCallback: ((String) -> Unit)? = null
        const val categoryType = "1"
        /**
         * Keyed by category id; a ConcurrentHashMap allows it to be read and written from
         * different threads.
         */
        val categoriesCache: MutableMap<String, List<CategoriesResourcesItem>> = ConcurrentHashMap()

        private fun prefs() = MyApplication.getmInstance()
            .getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)

        /**
         * Base64-decodes the content and decrypts it with the key's bytes. It builds the String
         * with the platform default charset, and malformed input or padding throws.
         */
        fun decrypt(repo: CategoryRepository, content: String): String {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"))
            return String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)))
        }

        /**
         * Hands over the token at once when there is one; otherwise cb waits as tokenCallback until
         * LoginRequest stores a token.
         */
        fun fetchToken(cb: (String) -> Unit) {
            // Reading the token and parking cb under the lock LoginRequest takes to store the
            // token means a token stored between the check and the park cannot slip by unnoticed.
            val current = synchronized(this) { token.also { if (it.isEmpty()) tokenCallback = cb } }
            // cb runs on the caller's thread on this path, and on LoginRequest's thread if it was
            // parked instead.
            if (current.isNotEmpty()) cb(current)
        }

        fun loadCategories(categoryId: String, cb: (List<CategoriesResourcesItem>?) -> Unit) {
            val cached = categoriesCache[categoryId]
            // A cached list, even an empty one, is delivered synchronously on the caller's thread.
            if (cached != null) {
                cb(cached)
                return
            }
            // For example, id 7 gives contentUrl + "/open/v1/resources?categoryId=7".
            val url = ServerConfig.contentUrl + "/open/v1/resources?categoryId=" + categoryId
            // Each cache miss starts its own thread running CategoriesResourcesFetchTask with the
            // URL, id and cb.
            thread(block = CategoriesResourcesFetchTask(url, categoryId, cb))
        }
    }
}

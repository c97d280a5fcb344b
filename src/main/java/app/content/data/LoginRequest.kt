/*
 * Performs a blocking network call, so it has to run off the main thread. It posts deviceId,
 * channel and oaid as JSON through the shared client and parses the reply as Response. On code
 * "100" it decrypts content into the token.
 */
package app.content.data

import com.torvatro.ztbzmfd.bean.Response
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Logs the device in to the content server, stores the issued token and hands it to
 * CategoryRepository.tokenCallback. Failures are dropped: no token, no callback.
 */
class LoginRequest(
    private val url: String,
    private val deviceId: String,
    private val repo: CategoryRepository,
    private val channel: String,
    private val oaid: String,
    private val extra: Any?
) : () -> Unit {
    override fun invoke() {
        runCatching {
            // The JSON body is built from a fresh map each time; the keys are exactly deviceId,
            // channel and oaid.
            val json = getGson().toJson(mapOf("deviceId" to deviceId, "channel" to channel, "oaid" to oaid))
            val request = Request.Builder()
                .url(url)
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            CategoryRepository.client.newCall(request).execute().use { response ->
                val body = getGson().fromJson(response.body?.string(), Response::class.java)
                // Any other code, or a body Gson reads as null, leaves the stored token untouched.
                if (body?.code != "100") return@use
                val token = CategoryRepository.decrypt(repo, body.content ?: "")
                // Storing the token and reading the parked callback under CategoryRepository's
                // lock pairs with fetchToken: a caller either sees the token or has already parked
                // its callback.
                val callback = synchronized(CategoryRepository) {
                    CategoryRepository.token = token
                    CategoryRepository.tokenCallback
                }
                // The callback runs outside the lock, on this thread, and tokenCallback stays set
                // afterwards.
                callback?.invoke(token)
            }
        }
    }
}

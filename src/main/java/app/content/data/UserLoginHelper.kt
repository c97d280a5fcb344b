/*
 * Starts a login only when no token exists in preferences or in CategoryRepository. Before that,
 * it records the device id, channel and OAID in CategoryRepository.
 */
package app.content.data

import android.content.Context
import android.text.TextUtils
import kotlin.concurrent.thread

object UserLoginHelper {
    /**
     * OaidCallback decrements this on each OAID error; nothing here resets it.
     */
    var retryCount = 3

    fun login(context: Context, oaid: String) {
        val token =
            context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
                .getString("token", "")
        // A token already saved in the account preferences ends the call before any state changes.
        if (!TextUtils.isEmpty(token)) return
        val repository = CategoryRepository.instance
        val channel = "1"
        CategoryRepository.deviceId = oaid
        CategoryRepository.channel = channel
        CategoryRepository.oaid = oaid

        if (CategoryRepository.token.isNotEmpty()) {
            // An in-memory token skips the network and is passed straight to tokenCallback, if one
            // is set.
            CategoryRepository.tokenCallback?.invoke(CategoryRepository.token)
        } else {
            val url = ServerConfig.contentUrl + "/user/login"
            val requestBody = LoginRequest(
                url,
                oaid,
                repository,
                channel,
                oaid,
                null
            )
            thread(block = requestBody)
        }
    }
}

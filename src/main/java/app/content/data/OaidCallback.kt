/*
 * Passes the OAID result to UserLoginHelper.login, and after an error retries the fetch while
 * retries remain.
 */
package app.content.data

import android.content.Context
import android.os.Handler
import android.util.Log
import com.github.gzuliyujiang.oaid.IGetter

class OaidCallback(private val context: Context) : IGetter {
    override fun onOAIDGetComplete(s: String?) {
        Log.d("oaid", "onOAIDGetComplete: $s")
        UserLoginHelper.login(context, s ?: "")
    }

    override fun onOAIDGetError(e: Exception?) {
        // The counter is decremented before the check, so starting from 3 only two retries happen
        // before logging in with an empty id.
        if (--UserLoginHelper.retryCount > 0) {
            Handler().postDelayed(
                OaidFetcher(context),
                300
            )
        } else {
            UserLoginHelper.login(context, "")
        }
    }
}

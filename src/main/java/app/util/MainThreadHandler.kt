/*
 * Returns a new Handler on the main looper on each call, used to post work to the UI thread.
 */
package app.util

import android.os.Handler
import android.os.Looper

object MainThreadHandler {
    fun getHandler(): Handler = Handler(Looper.getMainLooper())
}

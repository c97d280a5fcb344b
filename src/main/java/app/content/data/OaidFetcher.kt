/*
 * A Runnable that requests the device OAID and hands the result to OaidCallback.
 */
package app.content.data

import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceID

class OaidFetcher(
    val context: Context
) : Runnable {
    override fun run() {
        DeviceID.getOAID(context, OaidCallback(context))
    }
}

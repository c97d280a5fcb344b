// Stand-in for the OAID library (not served): reports the device's ANDROID_ID, or an error when it has none.
package com.github.gzuliyujiang.oaid

import android.content.Context
import android.provider.Settings

object DeviceID {
    @JvmStatic
    fun getOAID(context: Context, getter: IGetter) {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (id.isNullOrEmpty()) getter.onOAIDGetError(IllegalStateException("no device id"))
        else getter.onOAIDGetComplete(id)
    }
}

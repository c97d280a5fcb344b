// Stand-in for the privacy-prompt SDK: a plain agree/refuse dialog on the first start; once agreed it only reports agree().
package com.hhjz.pdlib

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

class AppStartPrivacyBuilder(private val activity: Activity, private val listener: AgreeListener) {
    interface AgreeListener {
        fun agree()
        fun disagree()
    }

    fun show() {
        val prefs = activity.getSharedPreferences("pdlib_privacy", Context.MODE_PRIVATE)
        if (prefs.getBoolean("agreed", false)) {
            listener.agree()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读并同意用户协议与隐私政策后使用本应用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                prefs.edit().putBoolean("agreed", true).apply()
                listener.agree()
            }
            .setNegativeButton("不同意") { _, _ -> listener.disagree() }
            .show()
    }
}

/*
 * Gson and SharedPreferences helpers working on the "JUZHEN_DATA" file; getGson builds a new Gson
 * on every call.
 */
package app.content.data

import android.content.Context
import com.google.gson.Gson

private const val SP_NAME = "JUZHEN_DATA"

fun getGson(): Gson = Gson()

fun Any.toJson(): String = getGson().toJson(this)

fun Context.putSp(key: String, value: String) {
    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}

/**
 * Returns the stored value in whatever type it was saved, or default when the key is absent, so
 * callers must cast the result.
 */
fun Context.sp(key: String, default: Any): Any =
    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).all[key] ?: default

package app.content.data

import android.content.Context
import com.google.gson.Gson
import java.lang.ref.SoftReference
import java.lang.reflect.Type

open class CacheEntry<T>(val key: String) {
    var value: T? = null
    var contextRef: SoftReference<Context>? = null

    // 用于存储注册的观察者
    val listeners: MutableList<(T) -> Unit> = mutableListOf()

    /**
     * Loads the stored JSON as the type from getT; an empty value keeps the current value.
     */
    fun init(context: Context, getT: () -> Type) {
        contextRef = SoftReference(context)
        val json = context.sp(key, "") as String
        if (json.isNotEmpty())
            value = Gson().fromJson(json, getT())
    }

    /**
     * Skips saving once the context is collected. A null value is stored as an empty string.
     */
    fun saveToPrefs() {
        contextRef?.get()?.putSp(key, value?.toJson() ?: "")
    }


}

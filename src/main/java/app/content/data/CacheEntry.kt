package app.content.data

import android.content.Context
import java.lang.ref.SoftReference

open class CacheEntry<T>(val key: String) {
    var value: T? = null
    var contextRef: SoftReference<Context>? = null

    // 用于存储注册的观察者
    val listeners: MutableList<(T) -> Unit> = mutableListOf()

    /**
     * Skips saving once the context is collected. A null value is stored as an empty string.
     */
    fun saveToPrefs() {
        contextRef?.get()?.putSp(key, value?.toJson() ?: "")
    }


}

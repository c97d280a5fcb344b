/*
 * Keeps a list of T that is loaded from and saved as JSON under key. init must run first: it
 * stores the context in a SoftReference and reads the stored JSON with the Type from getT, which
 * Gson needs for the generic element type. addItems and removeItems change the list, optionally
 * run every change listener, then save. Change listeners can be tied to a lifecycle so they are
 * removed on destroy.
 */
package app.content.data

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import java.lang.ref.SoftReference
import java.lang.reflect.Type

open class SpDataList<T:Any>(val key: String) {
    /**
     * If this is null (init not called) or the context has been cleared, saveToPrefs silently does
     * nothing.
     */
    var contextRef: SoftReference<Context>? = null // 上下文引用
    var items: MutableList<T> = mutableListOf()

    // 用于存储注册的观察者
    val changeListeners: MutableList<() -> Unit> = mutableListOf()
    // 用于存储注册的观察者
    val itemListeners: MutableList<T.() -> Unit> = mutableListOf()

    fun init(context: Context, getT: () -> Type) {
        contextRef = SoftReference(context)
        val json = context.sp(key, "") as String
        if (json.isNotEmpty())
            // An empty stored value keeps the current list; otherwise the whole list object is
            // replaced by the parsed one.
            items = Gson().fromJson(json, getT())
    }

    fun notifyChanged(notify: Boolean) {
        if (notify)
            changeListeners.forEach {
                it()
            }
    }

    /**
     * A negative index appends; otherwise items are inserted at index, so [a,b] with index 1 and x
     * becomes [a,x,b]. An index larger than the size makes addAll throw.
     */
    open fun addItems(index: Int, vararg items: T, notify :Boolean = true) {
        if (index >= 0)
            this.items.addAll(index, items.toList())
        else this.items.addAll(items)
        // Listeners run before the save, so they already see the new list while it is still being
        // persisted.
        notifyChanged(notify)
        saveToPrefs()
    }

    fun removeItems(vararg items: T, notify :Boolean = true) {
        // Only the first argument's type picks the rule: with IdentifiedItem, every stored element
        // whose id matches any argument's id is removed; otherwise equality is used. With no
        // arguments nothing is removed, but listeners still run and the list is still saved.
        if (items.firstOrNull() is IdentifiedItem)
        // 判断逻辑根据 id 来决定
            this.items.removeIf { n ->
                items.any { n is IdentifiedItem && it is IdentifiedItem && it.id == n.id }
            }
        else
            this.items.removeAll(items.toSet())

        notifyChanged(notify)
        saveToPrefs()
    }

    fun registerListChange(lifecycleOwner: LifecycleOwner? = null, notifyNow:Boolean = true, listChange: () -> Unit) {
        changeListeners.add(listChange)
        // With notifyNow the listener runs once at once, on the calling thread.
        if (notifyNow)
            listChange()
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            // 生命周期结束时移除监听
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Without a lifecycleOwner the listener is never removed here.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    changeListeners.remove(listChange)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * 保存到本地
     */
    fun saveToPrefs() {
        contextRef?.get()?.putSp(key, items.toJson())
    }

}

/*
 * Holds one process-wide mutable map, exposed to Java as a static field through @JvmField.
 */
package app.content.data

/**
 * 全局数据存储类
 */
object GlobalStore {
    @JvmField
    val cache = mutableMapOf<Any, Any>()
}

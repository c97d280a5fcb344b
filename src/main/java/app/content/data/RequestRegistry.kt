/*
 * Holds named zero-argument actions in a plain mutable map shared across the whole process.
 */
package app.content.data

object RequestRegistry {
    val registry = mutableMapOf<String, () -> Unit>()
}

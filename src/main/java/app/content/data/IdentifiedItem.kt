/*
 * Serializable base class whose id defaults to a fresh random UUID string; setNew does nothing
 * unless a subclass overrides it.
 */
package app.content.data

import java.io.Serializable
import java.util.UUID

open class IdentifiedItem(
    open var id: String = UUID.randomUUID().toString()
) : Serializable {


    open fun setNew(new: IdentifiedItem) {
        // 默认无操作
    }

}

/*
 * Accepts a value when some element of items has the same IdentifiedItem id; anything that isn't
 * an IdentifiedItem counts as having a null id.
 */
package app.content.data

import java.util.function.Predicate

class IdMatchPredicate(
    private val items: Array<Any?>
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        val targetId = (t as? IdentifiedItem)?.id
        return items.firstOrNull { ((it as? IdentifiedItem)?.id) == targetId } != null
    }
}

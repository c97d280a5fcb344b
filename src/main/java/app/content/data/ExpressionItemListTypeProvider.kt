/*
 * Supplies the expression list Type to SpDataList.init as a reusable function object.
 */
package app.content.data

import java.lang.reflect.Type

object ExpressionItemListTypeProvider : () -> Type {
    override fun invoke(): Type {
        return ExpressionItemListType().type
    }
}

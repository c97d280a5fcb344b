/*
 * Submits a received list to the fragment's expressionAdapter through an unchecked cast that
 * assumes every element is an ExpressionItem.
 */
package app.wallpaper.ui.listeners

import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.ui.fragment.ExpressionListFragment

class ExpressionListSubmitLambda(private val fragment: ExpressionListFragment) :
    (List<*>?) -> Unit {
    override fun invoke(items: List<*>?) {
        fragment.expressionAdapter.setList(items as List<ExpressionItem>?)
    }
}

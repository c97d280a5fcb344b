/*
 * A no-argument action that ClickCommand runs when its bound view is clicked.
 */
package app.binding

interface BindingAction {
    fun call()
}

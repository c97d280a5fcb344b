/*
 * Closes the owner's tip dialog on click; the dialog must already exist.
 */
package app.dialog

import android.view.View

class DismissListener(private val owner: TipDialogHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.dialog!!.dismiss()
    }
}

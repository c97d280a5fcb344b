/*
 * Dismisses the tip dialog, then runs the optional confirm callback; the dialog must already
 * exist.
 */
package app.dialog

import android.view.View

public class ConfirmListener(
    private val owner: TipDialogHolder,
    private val callback: TipDialogHolder.ConfirmCallback?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.dialog!!.dismiss()
        callback?.onConfirm()
    }
}

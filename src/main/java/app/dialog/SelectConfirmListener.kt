/*
 * Dismisses the selection dialog and passes the tab layout's selected position to the callback;
 * binding must be set.
 */
package app.dialog

import android.view.View

class SelectConfirmListener(
    private val owner: SelectDialogHolder,
    private val callback: Function1<Int, Unit>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.dialog?.dismiss()
        val binding = owner.binding!!
        callback(binding.tabLayout.curSelectPos)
    }
}

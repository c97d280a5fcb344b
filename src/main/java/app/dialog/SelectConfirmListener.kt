package app.dialog

import android.view.View

class SelectConfirmListener(
    private val owner: SelectDialogHolder,
    private val callback: Function1<Int, Unit>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = owner.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
        // The selection is read after dismissing, and binding must already be set or this throws.
        val binding = owner.binding!!
        callback.invoke(binding.tabLayout.curSelectPos)
    }
}

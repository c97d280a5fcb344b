/*
 * Builds the tip dialog once and reuses it. The first showTip inflates the binding, creates a
 * cancelable dialog and wires the close button. Every call then sets the title, message and
 * confirm action before showing and resizing the window.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.base.core.utils.px
import com.torvatro.ztbzmfd.databinding.DialogTipBinding

public class TipDialogHolder(val context: Context) {
    @JvmField
    public var dialog: Dialog? = null

    @JvmField
    public var binding: DialogTipBinding? = null

    public fun showTip(message: String, callback: ConfirmCallback?) {
        var dialog = dialog
        // Only the first call builds; later calls reuse the same dialog and binding.
        if (dialog == null) {
            val inflater = LayoutInflater.from(context)
            binding = DialogTipBinding.inflate(inflater)
            dialog = Dialog(context)
            this.dialog = dialog
            dialog.setContentView(binding!!.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            binding!!.ivClose.setOnClickListener(DismissListener(this))
        }
        binding!!.tvTitle.text = "提示"
        binding!!.tvMessage.text = message
        // The confirm listener is replaced on each call, so only the latest callback runs.
        binding!!.tvConfirm.setOnClickListener(ConfirmListener(this, callback))
        dialog!!.show()
        val window = dialog!!.window
        if (window != null) {
            // Background and width are applied after show; the width is the screen width minus
            // 60.px.
            window.setBackgroundDrawable(null)
            val params = window.attributes
            params.width = context.resources.displayMetrics.widthPixels - 60.px
            window.attributes = params
        }
    }

    public interface ConfirmCallback {
        public fun onConfirm()
    }
}

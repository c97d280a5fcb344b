/*
 * Holds the selection dialog and its binding, both null until set, for SelectConfirmListener to
 * read.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import com.torvatro.ztbzmfd.databinding.DialogSetSelectBinding

public class SelectDialogHolder(val context: Context) {
    @JvmField
    public var dialog: Dialog? = null

    @JvmField
    public var binding: DialogSetSelectBinding? = null
}

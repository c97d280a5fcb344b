package app.base.permission

import app.dialog.TipDialogHolder

/** The permission request in progress: its explanation dialog, request code and granted callback. */
object PermissionDialogState {
    var dialog: TipDialogHolder? = null
    var requestCode = 100
    var callback: (() -> Unit)? = null
}

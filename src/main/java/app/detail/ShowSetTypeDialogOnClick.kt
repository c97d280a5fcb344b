/*
 * Shows a full-width dialog at the bottom of the screen that offers three wallpaper targets: home
 * screen, lock screen or both. On each click it makes a holder, inflates the dialog layout into it
 * and fills the tab layout with the three options. It then wires the confirm button to
 * SelectConfirmListener with a SetWallpaperAction for this item. The options come in the same
 * order as the 0, 1 and other cases in SaveWallpaperWithTypeRunnable.
 */
package app.detail

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.torvatro.ztbzmfd.bean.WallpaperItem
import com.torvatro.ztbzmfd.databinding.DialogSetSelectBinding
import com.torvatro.ztbzmfd.ui.WallpaperDetailActivity
import app.dialog.ItemBinder
import app.dialog.NameInfo
import app.dialog.SelectConfirmListener
import app.dialog.SelectDialogHolder
import app.ui.base.view.ext.utils.setupList

class ShowSetTypeDialogOnClick(
    private val activity: WallpaperDetailActivity,
    private val wallpaperItem: WallpaperItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = SelectDialogHolder(view.context)
        val callback = SetWallpaperAction(activity, wallpaperItem)
        // Build the dialog on first use
        if (holder.dialog == null) {
            holder.binding = DialogSetSelectBinding.inflate(LayoutInflater.from(holder.context))
            val dialog = Dialog(holder.context)
            holder.dialog = dialog
            dialog.setContentView(holder.binding!!.root)
            // Tapping outside the dialog or pressing back dismisses it.
            holder.dialog!!.setCanceledOnTouchOutside(true)
            holder.dialog!!.setCancelable(true)
        }
        val list = listOf(
            NameInfo("桌面壁纸", "每天打开手机都能看到"),
            NameInfo("锁屏壁纸", "点亮屏幕就遇见治愈"),
            NameInfo("桌面与锁屏", "两个位置一起更换")
        )
        // If the binding or its tab layout is null, the options and the confirm listener are
        // skipped, but the dialog is still shown.
        holder.binding?.tabLayout?.let { tabLayout ->
            tabLayout.setupList()
            tabLayout.setTabs(list, 2131427395, 2131231159, binder = ItemBinder)
        }
        holder.binding?.tvConfirm?.setOnClickListener(SelectConfirmListener(holder, callback))
        // The dialog is shown first, and its width and gravity are then set on the shown window.
        holder.dialog!!.show()
        // Full-width dialog anchored to the bottom of the screen
        holder.dialog!!.window?.let { window ->
            window.setBackgroundDrawable(null)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
    }
}

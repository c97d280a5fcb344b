/*
 * Copies the given number to the system clipboard as plain text, then shows a toast naming the
 * label. The clip's own label is always the fixed string "Label", not the label argument.
 */
package app.ui.mine.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.AppUtils
import com.torvatro.ztbzmfd.ui.mine.ContactUsActivity

/**
 * 复制联系方式点击监听器
 * 复制联系方式号码到剪贴板
 */
class CopyContactListener(
    private val activity: ContactUsActivity,
    private val number: String,
    private val label: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText("Label", number)
        )
        AppUtils.toast(activity, "已将${label}复制到粘贴板")
    }
}

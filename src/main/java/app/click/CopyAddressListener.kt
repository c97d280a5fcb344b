/*
 * Copies a FujinItem's address to the system clipboard when its view is clicked. An empty address
 * only shows a toast. The companion's copy helper writes any string with any context and confirms
 * with a toast.
 */
package app.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.AppUtils
import com.torvatro.ztbzmfd.bean.FujinItem

class CopyAddressListener(private val item: FujinItem) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        // An empty address never reaches the clipboard.
        if (item.address.isEmpty()) {
            AppUtils.toast(context, "内容为空")
        } else {
            copy(context, item.address)
        }
    }

    companion object {

        fun copy(mContext: Context, content: String) {
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //创建一个新的文本clip对象
            val clip = ClipData.newPlainText("Label", content)
            clipboard.setPrimaryClip(clip)
            AppUtils.toast(mContext, "已将内容复制到粘贴板")
        }
    }
}

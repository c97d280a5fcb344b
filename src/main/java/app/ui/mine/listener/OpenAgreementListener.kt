/*
 * Starts WebViewActivity from the mine fragment with the "type" extra set to 0. The intent is
 * built directly instead of through WebViewActivity.launcher.
 */
package app.ui.mine.listener

import android.content.Intent
import android.view.View
import com.torvatro.ztbzmfd.ui.WebViewActivity
import com.torvatro.ztbzmfd.ui.mine.MineFragment

/**
 * 打开用户协议点击监听器
 * 打开 type 为 0 的网页页面
 */
class OpenAgreementListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(
            Intent(v.context, WebViewActivity::class.java)
                .putExtra("type", 0)
        )
    }
}

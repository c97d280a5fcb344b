/*
 * Starts WebViewActivity from the mine fragment with the "type" extra set to 1. Apart from that
 * value, it matches OpenAgreementListener.
 */
package app.ui.mine.listener

import android.content.Intent
import android.view.View
import com.torvatro.ztbzmfd.ui.WebViewActivity
import com.torvatro.ztbzmfd.ui.mine.MineFragment

/**
 * 打开隐私政策点击监听器
 * 打开 type 为 1 的网页页面
 */
class OpenPrivacyPolicyListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(
            Intent(v.context, WebViewActivity::class.java)
                .putExtra("type", 1)
        )
    }
}

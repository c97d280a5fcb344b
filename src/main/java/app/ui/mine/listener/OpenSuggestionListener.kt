/*
 * Starts SuggestionActivity through the fragment with no extras, so the fragment must still be
 * attached when the click arrives.
 */
package app.ui.mine.listener

import android.content.Intent
import android.view.View
import com.torvatro.ztbzmfd.ui.mine.MineFragment
import com.torvatro.ztbzmfd.ui.mine.SuggestionActivity

/**
 * 打开建议反馈点击监听器
 * 跳转到建议反馈页面
 */
class OpenSuggestionListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(
            Intent(v.context, SuggestionActivity::class.java)
        )
    }
}

/*
 * Opens the collected expression list through ActivityResultHelper, using the clicked view's
 * context and a null third argument. The private constructor leaves INSTANCE as the only object.
 * It holds no state, so it can serve any number of views.
 */
package app.ui.mine.listener

import android.content.Intent
import android.view.View
import app.content.data.ActivityResultHelper
import com.torvatro.ztbzmfd.ui.CollectExpressionListActivity

/**
 * 打开收藏点击监听器
 * 跳转到收藏的表情列表页面
 */
class OpenCollectionListener private constructor() : View.OnClickListener {
    override fun onClick(v: View) {
        ActivityResultHelper.startActivity(
            v.context, Intent(
                v.context,
                CollectExpressionListActivity::class.java
            ), null
        )
    }

    companion object {
        /**
         * 单例实例
         */
        val INSTANCE: OpenCollectionListener = OpenCollectionListener()
    }
}

/*
 * Starts SecretSettingActivity through the mine fragment, building the intent from the clicked
 * view's context. It passes no extras and does not wait for a result.
 */
package app.ui.mine.listener

import android.content.Intent
import android.view.View
import com.torvatro.ztbzmfd.ui.mine.MineFragment
import com.torvatro.ztbzmfd.ui.sdkInfo.SecretSettingActivity

/**
 * 隐私设置点击监听器
 * 跳转到隐私设置页面
 */
class PrivacySettingsClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(
            Intent(
                v.context,
                SecretSettingActivity::class.java
            )
        )
    }
}

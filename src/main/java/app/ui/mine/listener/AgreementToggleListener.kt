/*
 * Flips the activity's agreement flag and mirrors it onto the check view. The login button is
 * refreshed only after the flag has changed.
 */
package app.ui.mine.listener

import android.view.View
import com.torvatro.ztbzmfd.ui.mine.LoginActivity

/**
 * 协议勾选点击监听器
 * 处理用户协议同意勾选的点击事件
 */
class AgreementToggleListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.agreementChecked = !activity.agreementChecked
        activity.viewBinding().agreementCheck.isSelected = activity.agreementChecked
        activity.updateLoginButton()
    }
}

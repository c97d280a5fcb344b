/*
 * Handles the verification code request. A success only shows a toast. Any error is reported as
 * too-frequent requests whatever its code, and it also cancels the activity's countdown and resets
 * the send button.
 */
package app.ui.mine.listener

import android.util.Log
import android.widget.Toast
import app.net.callback.RequestCallback
import com.torvatro.ztbzmfd.ui.mine.LoginActivity

/**
 * 验证码回调
 * 处理验证码获取成功/失败后的回调
 */
class SmsCodeCallback(private val activity: LoginActivity) : RequestCallback {
    override fun onError(code: String?, msg: String?, data: String?) {
        Toast.makeText(activity, "获取验证码过于频繁，请明天再试", Toast.LENGTH_SHORT).show()
        activity.countDownTimer.cancel()
        activity.updateSendCodeButton(-1)
        // Only the code and message are logged, and the data argument is dropped.
        Log.d(activity.TAG, "onError: $code = $msg = null")
    }

    override fun onSuccess(data: Any?) {
        Toast.makeText(activity, "获取验证码成功", Toast.LENGTH_SHORT).show()
    }
}

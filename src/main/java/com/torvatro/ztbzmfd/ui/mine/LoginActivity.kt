/*
 * Keeps the login button disabled until agreementChecked is true. updateLoginButton only reads the
 * flag, so whoever changes it, such as AgreementToggleListener, which gets this activity, must
 * call updateLoginButton again. Sending a code starts a 60-second countdown first and then posts
 * the phone number; the result is handed to SmsCodeCallback. Phone and WeChat login go through
 * TrackLogin with listeners that also receive this activity.
 */
package com.torvatro.ztbzmfd.ui.mine

import android.os.CountDownTimer
import app.content.data.ApiClient
import app.content.data.LoginCallback
import app.ui.mine.listener.AgreementToggleListener
import app.ui.mine.listener.LoginAccountClickListener
import app.ui.mine.listener.LoginTermsClickListener
import app.ui.mine.listener.LoginTrackListener
import app.ui.mine.listener.SmsCodeCallback
import app.ui.mine.listener.WxLoginListener
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.svkj.lib_trackz.TrackLogin
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityLoginBinding

/**
 * 登录: phone + SMS code or WeChat through the sign-in SDK, once the agreement is ticked.
 */
class LoginActivity : MvvmActivity<ActivityLoginBinding, BaseViewModel>() {
    val TAG = "LoginActivity"
    /**
     * Changing this flag alone does not refresh the button.
     */
    var agreementChecked = false
    /**
     * Counts down 60 s in one-second ticks; a single instance serves every send.
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer(60_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds up so that the first tick, at about 59999 ms left, shows 60s: (59999 + 999) /
            // 1000 = 60, where plain division would give 59.
            updateSendCodeButton(((millisUntilFinished + 999) / 1000).toInt())
        }

        override fun onFinish() {
            // -1 re-enables the button and restores its label.
            updateSendCodeButton(-1)
        }
    }

    fun viewBinding(): ActivityLoginBinding = mViewDataBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        mViewDataBinding.titleBar.tvTitle.text = "登录"
        updateLoginButton()
    }

    override fun initListener() {
        with(mViewDataBinding) {
            agreementCheck.setOnClickListener(AgreementToggleListener(this@LoginActivity))
            // The phone number is passed as typed, with no format check here.
            tvSendCode.setOnClickListener { sendCode(etPhone.text.toString()) }
            tvLogin.setOnClickListener {
                TrackLogin.phoneLogin(
                    this@LoginActivity, etPhone.text.toString(), etCode.text.toString(),
                    LoginTrackListener(this@LoginActivity)
                )
            }
            tvWxLogin.setOnClickListener { TrackLogin.wxLogin(this@LoginActivity, WxLoginListener(this@LoginActivity)) }
            tvAccountLogin.setOnClickListener(LoginAccountClickListener(this@LoginActivity))
            tvTerms.setOnClickListener(LoginTermsClickListener(this@LoginActivity))
        }
    }

    fun updateLoginButton() {
        // Being disabled plus half alpha gives the greyed look while the agreement is unticked.
        mViewDataBinding.tvLogin.isEnabled = agreementChecked
        mViewDataBinding.tvLogin.alpha = if (agreementChecked) 1f else 0.5f
    }

    /** Shows the seconds left, or -1: the button is reset to 获取验证码. */
    fun updateSendCodeButton(seconds: Int) {
        // Only a negative value enables the button, so during the count a second send is blocked.
        mViewDataBinding.tvSendCode.isEnabled = seconds < 0
        mViewDataBinding.tvSendCode.text = if (seconds < 0) "获取验证码" else "${seconds}s"
    }

    private fun sendCode(phone: String) {
        // Starting the timer before the request disables the button at once, before any reply.
        countDownTimer.start()
        val callback = SmsCodeCallback(this)
        // The two-value LoginCallback result is adapted to SmsCodeCallback's onSuccess and onError
        // methods, with null for the unused arguments.
        ApiClient.api.sendCode(ApiClient.buildRequestBody(mapOf("phone" to phone)))
            .enqueue(LoginCallback { success, msg ->
                if (success) callback.onSuccess(null) else callback.onError(null, msg, null)
            })
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks that would otherwise touch the views of a destroyed
        // activity.
        countDownTimer.cancel()
        super.onDestroy()
    }
}

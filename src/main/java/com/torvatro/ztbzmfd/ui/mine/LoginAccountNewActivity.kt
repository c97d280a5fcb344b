/*
 * On tap, reads both fields, builds the body with ApiClient.buildRequestBody and enqueues the
 * login call. LoginCallback reduces the result to a success flag and a message. The register text
 * opens CreateAccountActivity on top of this page.
 */
package com.torvatro.ztbzmfd.ui.mine

import android.content.Intent
import app.content.data.ApiClient
import app.content.data.LoginCallback
import app.util.AppUtils
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityLoginAccountNewBinding

/**
 * 账号登录: account and password go to the account server; success closes the page, failure shows the server's message.
 */
class LoginAccountNewActivity : MvvmActivity<ActivityLoginAccountNewBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login_account_new
    }

    override fun initView() {
        mViewDataBinding.titleBar.tvTitle.text = "账号登录"
    }

    override fun initListener() {
        mViewDataBinding.tvLogin.setOnClickListener {
            // The fields are read at tap time and sent unvalidated, so empty strings go out as
            // they are.
            val body = ApiClient.buildRequestBody(
                mapOf(
                    "account" to mViewDataBinding.etAccount.text.toString(),
                    "password" to mViewDataBinding.etPassword.text.toString()
                )
            )
            // enqueue runs the call in the background, and repeated taps enqueue repeated logins.
            ApiClient.api.login(body).enqueue(LoginCallback { success, msg ->
                if (success) {
                    AppUtils.toast(this, "登录成功！")
                    finish()
                } else {
                    // A null server message falls back to 登录失败.
                    AppUtils.toast(this, msg ?: "登录失败")
                }
            })
        }
        mViewDataBinding.tvRegister.setOnClickListener {
            // This page stays on the back stack, so returning from account creation lands here.
            startActivity(Intent(this, CreateAccountActivity::class.java))
        }
    }
}

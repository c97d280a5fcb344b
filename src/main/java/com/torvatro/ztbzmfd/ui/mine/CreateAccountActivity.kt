/*
 * Sets the 创建账号 title and wires two clicks: the title bar's left image goes to BackClickListener
 * and the terms text goes to CreateAccountTermsListener, both given this activity. The page holds
 * no state of its own.
 */
package com.torvatro.ztbzmfd.ui.mine

import app.ui.mine.listener.BackClickListener
import app.ui.mine.listener.CreateAccountTermsListener
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityCreateAccountBinding

/**
 * 创建账号: back and the terms link.
 */
class CreateAccountActivity : MvvmActivity<ActivityCreateAccountBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_create_account
    }

    override fun initView() {
        mViewDataBinding.titleBar.tvTitle.text = "创建账号"
    }

    override fun initListener() {
        mViewDataBinding.titleBar.leftImg.setOnClickListener(BackClickListener(this))
        mViewDataBinding.tvTerms.setOnClickListener(CreateAccountTermsListener(this))
    }
}

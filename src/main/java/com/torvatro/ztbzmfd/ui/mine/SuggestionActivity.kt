/*
 * Shows the feedback page: the title bar reads 意见反馈, and a tap on tvSubmit only toasts thanks and
 * finishes the activity. Nothing typed on the page is read or sent.
 */
package com.torvatro.ztbzmfd.ui.mine

import app.util.AppUtils
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivitySuggestionBinding

/**
 * 意见反馈: submitting thanks the user and closes the page.
 */
class SuggestionActivity : MvvmActivity<ActivitySuggestionBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_suggestion
    }

    override fun initView() {
        mViewDataBinding.titleBar.tvTitle.text = "意见反馈"
    }

    override fun initListener() {
        mViewDataBinding.tvSubmit.setOnClickListener {
            AppUtils.toast(this, "感谢您的反馈")
            finish()
        }
    }
}

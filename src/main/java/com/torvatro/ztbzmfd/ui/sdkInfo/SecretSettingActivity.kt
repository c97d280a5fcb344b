/*
 * Shows the privacy settings page from the activity_setting_simple layout and sets only the title
 * text. No listeners are registered, so the page does nothing beyond what the layout shows.
 */
package com.torvatro.ztbzmfd.ui.sdkInfo

import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivitySettingSimpleBinding

/**
 * 隐私设置: a title and a short text.
 */
class SecretSettingActivity : MvvmActivity<ActivitySettingSimpleBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting_simple
    }

    override fun initView() {
        mViewDataBinding.titleBar.tvTitle.text = "隐私设置"
    }
}

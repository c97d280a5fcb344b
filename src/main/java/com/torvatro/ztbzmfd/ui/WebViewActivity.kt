/*
 * Reads the "type" extra once in initView and uses it to pick both the title and the asset HTML
 * file. launcher is the way in that sets that extra.
 */
package com.torvatro.ztbzmfd.ui

import android.content.Context
import android.content.Intent
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityWebviewBinding

/**
 * Shows a page the app ships in assets: "type" 0 the user agreement, 1 the privacy policy.
 */
class WebViewActivity : MvvmActivity<ActivityWebviewBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
        // Only 0, or a missing extra, selects the agreement; any other value, such as 2, shows the
        // privacy policy.
        val agreement = intent.getIntExtra("type", 0) == 0
        mViewDataBinding.titleBar.tvTitle.text = if (agreement) "用户协议" else "隐私政策"
        // Both pages load from the APK's assets folder, so no network is needed.
        mViewDataBinding.webView.loadUrl(
            "file:///android_asset/${if (agreement) "user_agreement" else "privacy_policy"}.html"
        )
    }

    companion object {
        fun launcher(context: Context, type: Int) {
            // From a non-Activity context, startActivity without FLAG_ACTIVITY_NEW_TASK throws.
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("type", type))
        }
    }
}

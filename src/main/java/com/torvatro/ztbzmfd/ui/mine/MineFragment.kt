/*
 * Wires the Mine tab's rows to click handlers, doing all of it in initListener. Three rows start
 * activities inline with requireContext(): login, collected wallpapers and contact. The rest use
 * listener classes: four are constructed with this fragment, and collected expressions uses the
 * shared OpenCollectionListener.INSTANCE.
 */
package com.torvatro.ztbzmfd.ui.mine

import android.content.Intent
import android.view.View
import app.ui.mine.listener.OpenAgreementListener
import app.ui.mine.listener.OpenCollectionListener
import app.ui.mine.listener.OpenPrivacyPolicyListener
import app.ui.mine.listener.OpenSuggestionListener
import app.ui.mine.listener.PrivacySettingsClickListener
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.FragmentMineBinding
import com.torvatro.ztbzmfd.ui.CollectWallpaperListActivity

/**
 * Mine tab: one entry per page it opens.
 */
class MineFragment : MvvmFragment<FragmentMineBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Intentionally empty; nothing needs preparing before the listeners are set.
     */
    override fun initView(view: View) {
    }

    override fun initListener() {
        with(mViewDataBinding) {
            // requireContext() throws IllegalStateException if the fragment is not attached when
            // the click arrives.
            tvLogin.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
            // One shared instance, not tied to this fragment, so it cannot reach the fragment
            // itself.
            tvCollectExpression.setOnClickListener(OpenCollectionListener.INSTANCE)
            tvCollectWallpaper.setOnClickListener {
                startActivity(Intent(requireContext(), CollectWallpaperListActivity::class.java))
            }
            // These listeners receive the fragment itself rather than a context.
            tvSuggestion.setOnClickListener(OpenSuggestionListener(this@MineFragment))
            tvAgreement.setOnClickListener(OpenAgreementListener(this@MineFragment))
            tvPrivacyPolicy.setOnClickListener(OpenPrivacyPolicyListener(this@MineFragment))
            tvPrivacySettings.setOnClickListener(PrivacySettingsClickListener(this@MineFragment))
            tvContactUs.setOnClickListener { startActivity(Intent(requireContext(), ContactUsActivity::class.java)) }
        }
    }
}

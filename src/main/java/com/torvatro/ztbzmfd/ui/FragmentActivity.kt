/*
 * Hosts a fragment in fl_content and closes through a CloseClickListener on clickView. initView
 * wires the click first and then commits a transaction that adds a plain androidx Fragment.
 * showInterstitialAd does nothing.
 */
package com.torvatro.ztbzmfd.ui

import androidx.fragment.app.Fragment
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityFragmentBinding
import app.detail.CloseClickListener

class FragmentActivity : MvvmActivity<ActivityFragmentBinding, BaseViewModel>() {

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fragment
    }

    override fun initView() {

        mViewDataBinding.clickView.setOnClickListener(CloseClickListener(this))

        // The tag is Fragment::class.simpleName, i.e. "Fragment", which findFragmentByTag can use.
        // commit() only schedules the transaction, so the fragment is not yet attached when
        // initView returns.
        supportFragmentManager.beginTransaction().add(R.id.fl_content,Fragment(),
            Fragment::class.simpleName
        ).commit()
    }



    override fun initViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    companion object{
        const val DEFAULT_INDEX=0
    }

    override fun showInterstitialAd() {
    }
}

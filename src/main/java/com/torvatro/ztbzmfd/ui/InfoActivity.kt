/*
 * Shows a title and up to two images passed in the intent as "title" and the int array "imgList".
 * initView finishes at once when the array is missing or empty. Otherwise it sets the title bar
 * text and fills ivFirst and ivSecond from the first two entries.
 */
package com.torvatro.ztbzmfd.ui

import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.databinding.ActivityInfoBinding

class InfoActivity : MvvmActivity<ActivityInfoBinding, BaseViewModel>() {
    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_info
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        val imgList = intent.getIntArrayExtra("imgList")
        // Both null and empty lead to finish, and return keeps the rest of initView from running.
        if (imgList == null || imgList.isEmpty()) {
            finish()
            return
        }
        // A missing "title" extra gives null here, which leaves the title blank.
        mViewDataBinding.titleBar.tvTitle?.text = title
        // getOrNull lets a one-entry array fill only ivFirst. Entries are used as drawable
        // resource ids, and any past index 1 are ignored.
        imgList.getOrNull(0)?.let {
            mViewDataBinding.ivFirst.setImageResource(it)
        }
        imgList.getOrNull(1)?.let {
            mViewDataBinding.ivSecond.setImageResource(it)
        }
    }

    override fun initViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)

    }

    override fun showInterstitialAd() {
    }
}

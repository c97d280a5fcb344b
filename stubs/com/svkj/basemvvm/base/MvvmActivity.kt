// Stand-in for the basemvvm library's data-binding activity base (the library is not served).
package com.svkj.basemvvm.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.svkj.basemvvm.R

abstract class MvvmActivity<V : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mViewDataBinding: V
    lateinit var mViewModel: VM
    val context: Context get() = this
    private var loading: Dialog? = null

    abstract fun getLayoutId(): Int
    open fun getBindingVariable(): Int = 0
    open fun initViewModel(): VM? = null
    abstract fun initView()
    open fun initData() {}
    open fun initListener() {}
    open fun showInterstitialAd() {}
    open fun isFullScreen(): Boolean = true

    fun <T : ViewModel> provideViewModel(cls: Class<T>): T =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(cls)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mViewDataBinding.lifecycleOwner = this
        initViewModel()?.let {
            mViewModel = it
            mViewDataBinding.setVariable(getBindingVariable(), it)
        }
        // the title bar's back arrow
        findViewById<View>(R.id.left_img)?.setOnClickListener { onBackPressed() }
        initView()
        initData()
        initListener()
        showInterstitialAd()
    }

    fun trackClick() {
        Log.d("MvvmActivity", "trackClick: ${javaClass.simpleName}")
    }

    fun showLoading(show: Boolean) {
        if (show) {
            loading = loading ?: Dialog(this).apply { setContentView(ProgressBar(context)) }
            loading?.show()
        } else {
            loading?.dismiss()
        }
    }
}

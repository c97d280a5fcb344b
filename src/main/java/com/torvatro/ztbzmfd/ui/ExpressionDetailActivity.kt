/*
 * Shows one expression image with its type and save, collect and share actions. The item arrives
 * as the Serializable extra "expressionItem", written by the companion start method. initView
 * closes the screen when that extra is unusable. Each action is its own listener object that
 * receives the same item, and the collect button starts out selected from CollectExpressionStore.
 */
package com.torvatro.ztbzmfd.ui

import android.content.Context
import android.content.Intent
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.databinding.ActivityExpressionDetailBinding
import app.detail.ExpressionSaveClickListener
import app.detail.ExpressionShareClickListener
import app.content.core.listener.ExpressionCollectClickListener
import app.content.data.ActivityResultHelper
import app.content.data.ClickThrottle
import app.content.data.CollectExpressionStore
import app.base.core.utils.px
import app.util.AppUtils
import java.io.File

class ExpressionDetailActivity : MvvmActivity<ActivityExpressionDetailBinding, BaseViewModel>() {
    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_expression_detail
    }

    /**
     * Any file stored here is deleted in onDestroy, so assigning it hands the file's lifetime to
     * this activity.
     */
    var tempFile: File? = null

    override fun initView() {

        // as? yields null both when the extra is absent and when it holds another type.
        val expressionItem = intent.getSerializableExtra("expressionItem") as? ExpressionItem

        // Returning right after finish stops the rest of initView from using a null item.
        expressionItem ?: run {
            finish()
            return
        }


        AppUtils.loadImage(mViewDataBinding.ivImg, 32.px, expressionItem.url)

        mViewDataBinding.tvType.text = expressionItem.type
        mViewDataBinding.tvSave.setOnClickListener(ExpressionSaveClickListener(this@ExpressionDetailActivity, expressionItem))
        // Marked selected only if the store already holds the item when the screen opens. The
        // collect listener receives the same item.
        mViewDataBinding.tvCollect.isSelected = CollectExpressionStore.contains(expressionItem)
        mViewDataBinding.tvCollect.setOnClickListener(ExpressionCollectClickListener(expressionItem))
        mViewDataBinding.tvShare.setOnClickListener(ExpressionShareClickListener(this@ExpressionDetailActivity, expressionItem))

    }

    override fun initViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }


    companion object {

        /**
         * Writes the item under the key initView reads, then launches through ActivityResultHelper
         * with null as the last argument. Because initView casts the extra to a Serializable type,
         * ExpressionItem has to travel as Serializable.
         */
        fun start(context: Context, expressionItem: ExpressionItem) {

            val intent = Intent(context, ExpressionDetailActivity::class.java)
            intent.putExtra("expressionItem", expressionItem)
            ActivityResultHelper.startActivity(context, intent, null)
        }

        const val DEFAULT_INDEX = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call does nothing when no file was stored. The result of delete is ignored.
        tempFile?.delete()
    }

    override fun showInterstitialAd() {
        // Uses this screen's number and label with ClickThrottle.
        ClickThrottle.getInstance().showInterstitial(this, 11, "表情包详情插屏", null)
    }
}

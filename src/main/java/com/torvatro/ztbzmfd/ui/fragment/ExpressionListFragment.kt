/*
 * Shows expression images for the "type" argument in a two-column grid whose cells offer detail,
 * preview, favorite and save actions. initView uses the list cached under that type in
 * ExpressionStore's download map. If there is none, it builds a GET request with the type as the
 * search words and runs an ExpressionFetchTask through runAsync, using the type as the cache key.
 * Both paths end in the same ExpressionListSubmitLambda.
 */
package com.torvatro.ztbzmfd.ui.fragment

import android.view.View
import app.base.core.utils.getView
import app.base.core.utils.px
import app.util.AppUtils
import app.content.data.CollectExpressionStore
import app.content.data.ExpressionFetchTask
import app.content.data.ExpressionStore
import app.content.data.ServerConfig
import app.wallpaper.ui.listeners.ExpressionFavoriteToggleClick
import app.wallpaper.ui.listeners.ExpressionItemDetailClick
import app.wallpaper.ui.listeners.ExpressionItemPreviewClick
import app.wallpaper.ui.listeners.ExpressionListSubmitLambda
import app.wallpaper.ui.listeners.ExpressionSaveClick
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.torvatro.ztbzmfd.BR
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.bean.ExpressionItem
import com.torvatro.ztbzmfd.databinding.AdapterExpressionBinding
import com.torvatro.ztbzmfd.databinding.FragmentListBinding
import com.torvatro.ztbzmfd.utils.SimpleBindQuickAdapterInThis
import okhttp3.Request

class ExpressionListFragment : MvvmFragment<FragmentListBinding, BaseViewModel>() {
    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun initViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun initView(view: View) {
        val type = arguments?.getString("type")
        // Returning here leaves the list with no adapter and no header, because both are attached
        // only after this check.
        if (type.isNullOrEmpty()) return
        AppUtils.setupGridLayout(mViewDataBinding.list, 2)
        expressionAdapter.setHeaderView(R.layout.header_expression.getView(requireActivity()))
        mViewDataBinding.list.adapter = expressionAdapter
        // One callback instance serves the cached branch and the fetch branch, so both deliver
        // their items the same way.
        val callback = ExpressionListSubmitLambda(this)
        // Use the cached list for this type when present, otherwise fetch it in the background
        val expressionDataList = ExpressionStore.getDownloadList().value?.get(type)
        if (expressionDataList.isNullOrEmpty()) {
            // Asks for the first page of at most 40 results, with the type as the words parameter.
            val url = "${ServerConfig.expressionUrl}/api/img/apihzbqbbaidu.php?id=${ExpressionStore.APP_ID}&key=${ExpressionStore.APP_SECRET}&limit=40&page=1&words=$type"
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            AppUtils.runAsync(
                task = ExpressionFetchTask(
                    request = request,
                    url = url,
                    cacheKey = type,
                    callback = callback
                )
            )
        } else {
            val items = ExpressionStore.getDownloadList().value?.get(type)
            // Invoked directly on the current thread with the cached items, without going through
            // runAsync.
            callback.invoke(items)
        }
    }

    override fun initListener() {
    }

    /**
     * Created with the fragment, so it already exists when initView sets the header and attaches
     * it to the list.
     */
    val expressionAdapter = ExpressionAdapter()

    /**
     * Declared inner so the bind block can refer to the fragment as this@ExpressionListFragment,
     * which the save click needs.
     */
    inner class ExpressionAdapter :
        SimpleBindQuickAdapterInThis<ExpressionItem, AdapterExpressionBinding>(R.layout.adapter_expression, {
            AppUtils.loadImage(binding.ivImg, 24.px, item.url)
            binding.rootLayout.setOnClickListener(ExpressionItemDetailClick(this))
            binding.arrowImage.setOnClickListener(ExpressionItemPreviewClick(this))
            // The favorite state is read again from CollectExpressionStore on every bind, so
            // rebinding a cell after a favorite change updates the icon.
            binding.leftImage.isSelected =
                CollectExpressionStore.contains(item)
            binding.leftImage.setOnClickListener(ExpressionFavoriteToggleClick(this))
            binding.rightImage.setOnClickListener(ExpressionSaveClick(this@ExpressionListFragment, this))
        })

}

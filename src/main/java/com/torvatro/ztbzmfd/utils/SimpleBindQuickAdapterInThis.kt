package com.torvatro.ztbzmfd.utils

import androidx.databinding.ViewDataBinding
import app.content.data.ItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list of data-binding rows; [block] binds one row with the row's binding, item and holder in scope. */
open class SimpleBindQuickAdapterInThis<T, B : ViewDataBinding>(
    layoutId: Int,
    private val block: SimpleBindQuickAdapterInThis.Scope<T, B>.() -> Unit
) : BaseQuickAdapter<T, BaseDataBindingHolder<B>>(layoutId) {

    class Scope<T, B>(val holder: BaseViewHolder, val binding: B, override val item: T) : ItemBinding(item)

    override fun convert(holder: BaseDataBindingHolder<B>, item: T) {
        Scope(holder, holder.dataBinding!!, item).block()
    }
}

package com.torvatro.ztbzmfd.utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list of plain rows; [block] binds a row with its holder, item and position. */
open class SimpleBaseQuickAdapter<T>(
    layoutId: Int,
    private val block: (BaseViewHolder, T, Int) -> Unit
) : BaseQuickAdapter<T, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: T) {
        block(holder, item, holder.bindingAdapterPosition)
    }
}

/*
 * Acts as a three-argument function that styles one tab cell each time it is invoked with a view
 * holder, an item and whether it is selected. It builds a fresh rounded, bordered background from
 * the selected or unselected colors, shows the icon that iconMap holds for the item, sets the
 * text, size and color, and finally passes the same arguments to the optional callback. A view
 * whose id is missing from the holder is skipped.
 */
package app.content.data

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvatro.ztbzmfd.R
import com.torvatro.ztbzmfd.widget.MyTabLayout

/**
 * 标签绑定
 */
class TabItemBinder(
    private val textViewId: Int,
    private val callback: ((holder: BaseViewHolder, item: Any?, selected: Boolean) -> Unit)?,
    private val height: Int?,
    private val selectedBackgroundColor: Int,
    private val unselectedBackgroundColor: Int,
    private val selectedStrokeColor: Int,
    private val unselectedStrokeColor: Int,

    private val selectedStrokeWidth: Int,
    private val unselectedStrokeWidth: Int,
    private val cornerRadius: Float,

    private val iconMap: Map<Any?, Int>?,
    private val tabLayout: MyTabLayout,
    private val selectedTextSize: Float,
    private val unselectedTextSize: Float,
    private val selectedTextColor: Int,
    private val unselectedTextColor: Int
) : Function3<BaseViewHolder, Any?, Boolean, Unit> {
    override fun invoke(holder: BaseViewHolder, item: Any?, selected: Boolean) {
        holder.getViewOrNull<View>(R.id.root)?.let { rootView ->
            height?.let {
                // 设置高度
                val layoutParams = rootView.layoutParams
                // The root's existing layout params are reused with only the height changed, then
                // set again so the new height takes effect.
                layoutParams.height = height
                rootView.layoutParams = layoutParams
            }
            rootView.isSelected = selected

            // 动态设置样式
            val backgroundColor =
                if (selected) selectedBackgroundColor else unselectedBackgroundColor
            val borderColor =
                if (selected) selectedStrokeColor else unselectedStrokeColor
            val borderWidth =
                if (selected) selectedStrokeWidth else unselectedStrokeWidth
            // A new drawable for each bind keeps recycled cells from sharing one mutable
            // background.
            val drawable =
                GradientDrawable().mutate() as GradientDrawable // 获取可变的 drawable
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(backgroundColor)
            // 确算当前状态下宽度
            if (borderColor != 0)
                // A border color of 0 means no stroke is drawn, even when a width is set.
                drawable.setStroke(borderWidth, borderColor)
            // A radius of 0 leaves square corners.
            if (cornerRadius != 0f)
                drawable.cornerRadius = cornerRadius

            rootView.background = drawable

            // 点击
            rootView.setOnClickListener(ViewClickListener(holder, textViewId))

        }

        holder.getViewOrNull<ImageView>(R.id.tab_icon)?.let { iconView ->

            val iconRes = iconMap?.get(item)
            // A missing map or an item with no entry hides the icon and clears its image, so a
            // recycled cell does not keep an earlier icon.
            if (iconRes != null) {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(iconRes)

            } else {
                iconView.setImageDrawable(null)
                iconView.visibility = View.GONE
            }

        }


        // Text is set only for String items; other items leave the previous text for the callback
        // to replace, and the size is applied in sp.
        holder.getViewOrNull<TextView>(textViewId)?.let { textView ->
            if (item is String)
                textView.text = item

            // 动态设置TextView的属性
            textView.textSize =
                if (!selected) unselectedTextSize else selectedTextSize
            textView.setTextColor(if (!selected) unselectedTextColor else selectedTextColor)

        }

        // The callback runs last, so anything it sets overrides the styling above.
        callback?.invoke(holder, item, selected)
    }
}

/*
 * A click listener for one expression item that forwards every click to an
 * ExpressionFavoriteToggleClick, built once with the item wrapped in an ItemBinding.
 */
package app.content.core.listener

import android.view.View
import app.content.data.ItemBinding
import app.wallpaper.ui.listeners.ExpressionFavoriteToggleClick
import com.torvatro.ztbzmfd.bean.ExpressionItem

class ExpressionCollectClickListener(item: ExpressionItem) :
    View.OnClickListener by ExpressionFavoriteToggleClick(ItemBinding(item))

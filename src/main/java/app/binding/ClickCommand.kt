package app.binding

import android.view.View
import androidx.databinding.BindingAdapter

/** A click a layout binds to a view with app:onClickCommand. */
class ClickCommand<T>(private val action: BindingAction) {
    fun execute() = action.call()

    companion object {
        @JvmStatic
        @BindingAdapter("onClickCommand")
        fun onClickCommand(view: View, command: ClickCommand<*>?) {
            view.setOnClickListener { command?.execute() }
        }
    }
}

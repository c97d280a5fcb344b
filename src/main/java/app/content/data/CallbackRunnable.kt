package app.content.data

import com.torvatro.ztbzmfd.bean.ExpressionItem

/**
 * The failed fetch: the callback gets an empty list.
 */
class CallbackRunnable(private val callback: (List<ExpressionItem>) -> Unit) : Runnable {
    override fun run() {
        callback(emptyList())
    }
}

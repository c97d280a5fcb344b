/*
 * A Runnable that hands the captured list to the callback when run.
 */
package app.content.data

class ListCallbackRunnable<T>(private val callback: (List<T>) -> Unit, private val realResponse: List<T>) : Runnable {
    override fun run() {
        callback(realResponse)
    }
}

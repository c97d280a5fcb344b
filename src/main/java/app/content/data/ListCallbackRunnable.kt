package app.content.data

/**
 * Lets a list delivery be posted as a Runnable, and run passes the list unchanged.
 */
class ListCallbackRunnable(private val callback: (List<*>) -> Unit, private val realResponse: List<*>) : Runnable {
    override fun run() {
        callback(realResponse)
    }
}

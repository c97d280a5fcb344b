/*
 * Result callbacks for a request: an error with code, message and data, or a success with a
 * payload.
 */
package app.net.callback

interface RequestCallback {
    fun onError(code: String?, msg: String?, data: String?)

    fun onSuccess(data: Any?)
}

// Stand-in base for the app's remote HTTP servers (content server, expression API): a JDK HttpServer on 127.0.0.1.
package server.content

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Serves the paths below prefix; baseUrl (address + prefix) is what the app's setting takes.
 */
abstract class StubServer(private val prefix: String) {
    private lateinit var server: HttpServer
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port$prefix"

    /** port 0 = a free port. */
    fun start(port: Int = 0) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext(prefix.ifEmpty { "/" }) { ex ->
            ex.use { if (!handle(it, it.requestURI.path.removePrefix(prefix))) it.sendResponseHeaders(404, -1) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Answers one call (path below the prefix); false = not a call the app makes (404). */
    protected abstract fun handle(ex: HttpExchange, path: String): Boolean

    protected fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    protected fun sendJson(ex: HttpExchange, body: Any) =
        send(ex, "application/json; charset=utf-8", Gson().toJson(body).toByteArray())

    /** A .png file below dir; false when there is none. */
    protected fun sendFile(ex: HttpExchange, dir: File, name: String): Boolean {
        val file = File(dir, name)
        if (".." in name || !name.endsWith(".png") || !file.isFile) return false
        send(ex, "image/png", file.readBytes())
        return true
    }

    /** The .png names in each subfolder of dir, by folder name. */
    protected fun pngsByFolder(dir: File): Map<String, List<String>> =
        dir.listFiles { f -> f.isDirectory }.orEmpty().associate { folder ->
            folder.name to folder.list().orEmpty().filter { it.endsWith(".png") }.sorted()
        }

    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}

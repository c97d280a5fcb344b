// Stand-in for the content server at http://203.0.113.10:2002/api/content: device login, categories,
// each category's wallpapers, and the wallpaper files. Data: stubs/server/data/content/.
package server.content

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Replies are {"code":"100","content":…} with content = Base64 of AES/ECB/PKCS5Padding under KEY;
 * "401" when the Authorization token was not issued here, "404" for an unknown category.
 */
class ContentServer(dataDir: File = File("stubs/server/data")) : StubServer("/api/content") {
    private val dir = File(dataDir, "content")

    // categories.json: category list by ?type=, each {"name","id"}; one folder of images per id.
    private val categories = Gson().fromJson(File(dir, "categories.json").readText(), Map::class.java)
    private val images = pngsByFolder(dir)
    private val tokens = ConcurrentHashMap.newKeySet<String>()

    override fun handle(ex: HttpExchange, path: String): Boolean {
        val get = ex.requestMethod == "GET"
        when {
            ex.requestMethod == "POST" && path == "/user/login" ->
                reply(ex, UUID.randomUUID().toString().also { tokens.add(it) })
            get && path.startsWith("/files/") -> return sendFile(ex, dir, path.removePrefix("/files/"))
            !get || (path != "/open/v1/categories" && path != "/open/v1/resources") -> return false
            (ex.requestHeaders.getFirst("Authorization") ?: "") !in tokens -> sendJson(ex, mapOf("code" to "401", "content" to ""))
            path == "/open/v1/categories" -> reply(ex, Gson().toJson(categories[query(ex)["type"]] ?: emptyList<Any>()))
            else -> {
                val id = query(ex)["categoryId"] ?: ""
                val names = images[id]
                if (names == null) sendJson(ex, mapOf("code" to "404", "content" to ""))
                else reply(ex, Gson().toJson(mapOf("items" to names.map { mapOf("url" to "$baseUrl/files/$id/$it") })))
            }
        }
        return true
    }

    private fun reply(ex: HttpExchange, content: String) {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"))
        val encoded = Base64.getEncoder().encodeToString(cipher.doFinal(content.toByteArray()))
        sendJson(ex, mapOf("code" to "100", "content" to encoded))
    }

    companion object {
        const val KEY = "ztbzmfd-content!"
    }
}

fun main(args: Array<String>) {
    val server = ContentServer()
    server.start(args.firstOrNull()?.toInt() ?: 0)
    println("content server: ${server.baseUrl}  (-Dztbzmfd.content.url=${server.baseUrl})")
}

// Stand-in for the expression search API at https://cn.apihz.cn (GET /api/img/apihzbqbbaidu.php) and
// its image files. Data: stubs/server/data/expression/<folder>/*.png, words.json maps each word to its folder.
package server.expression

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import server.content.StubServer
import java.io.File

/**
 * Answers {"code":200,"res":[image URLs]} for the asked words, at most limit per page; an unknown
 * word gets an empty res. id and key are not checked.
 */
class ExpressionServer(dataDir: File = File("stubs/server/data")) : StubServer("") {
    private val dir = File(dataDir, "expression")
    private val images = pngsByFolder(dir)
    private val folders = Gson().fromJson(File(dir, "words.json").readText(), Map::class.java)

    override fun handle(ex: HttpExchange, path: String): Boolean {
        if (ex.requestMethod != "GET") return false
        if (path.startsWith("/files/")) return sendFile(ex, dir, path.removePrefix("/files/"))
        if (path != "/api/img/apihzbqbbaidu.php") return false
        val q = query(ex)
        val folder = folders[q["words"]] as String? ?: ""
        val limit = q["limit"]?.toIntOrNull() ?: 10
        val page = q["page"]?.toIntOrNull() ?: 1
        val urls = images[folder].orEmpty().drop((page - 1).coerceAtLeast(0) * limit).take(limit)
            .map { "$baseUrl/files/$folder/$it" }
        sendJson(ex, mapOf("code" to 200, "res" to urls))
        return true
    }
}

fun main(args: Array<String>) {
    val server = ExpressionServer()
    server.start(args.firstOrNull()?.toInt() ?: 0)
    println("expression server: ${server.baseUrl}  (-Dztbzmfd.expression.url=${server.baseUrl})")
}

// Stand-in for the app's account server (ApiClient's base URL): answers user/login from the accounts file and
// user/sendCode (no SMS is sent).
package server.account

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import server.content.StubServer
import java.io.File

/** Known accounts are the account:password lines of [accounts]. */
class AccountServer(accounts: File = File("stubs/server/data/accounts.txt")) : StubServer("") {
    private val known = accounts.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.toSet()

    override fun handle(ex: HttpExchange, path: String): Boolean {
        if (ex.requestMethod != "POST") return false
        when (path) {
            "/user/login" -> {
                val body = Gson().fromJson(ex.requestBody.reader().readText(), Map::class.java)
                val known = "${body["account"]}:${body["password"]}" in known
                sendJson(ex, if (known) OK else mapOf("code" to 101, "message" to "账号或密码错误"))
            }
            "/user/sendCode" -> sendJson(ex, OK)
            else -> return false
        }
        return true
    }

    companion object {
        private val OK = mapOf("code" to 100, "message" to "ok")
    }
}

fun main(args: Array<String>) {
    val server = AccountServer()
    server.start(args.firstOrNull()?.toInt() ?: 0)
    println("account server: ${server.baseUrl}/  (-Dztbzmfd.api.url=${server.baseUrl}/)")
}

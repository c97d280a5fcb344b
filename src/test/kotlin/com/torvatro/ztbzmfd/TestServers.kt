package com.torvatro.ztbzmfd

import server.account.AccountServer
import server.content.ContentServer
import server.expression.ExpressionServer

/** The server replacements on free local ports, started once; the app's settings point at them. */
object TestServers {
    val content = ContentServer().apply { start() }
    val expression = ExpressionServer().apply { start() }
    val account = AccountServer().apply { start() }

    init {
        System.setProperty("ztbzmfd.content.url", content.baseUrl)
        System.setProperty("ztbzmfd.expression.url", expression.baseUrl)
        System.setProperty("ztbzmfd.api.url", account.baseUrl + "/")
    }

    fun use() = Unit
}

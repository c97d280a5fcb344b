package app.content.data

/**
 * Server addresses, read from system properties each time so they can be set before use.
 */
object ServerConfig {
    val contentUrl: String
        get() = System.getProperty("ztbzmfd.content.url", "https://203.0.113.10:2002/api/content")
    val apiUrl: String
        get() = System.getProperty("ztbzmfd.api.url", "http://203.0.113.10:6001/")
    val expressionUrl: String
        get() = System.getProperty("ztbzmfd.expression.url", "https://cn.apihz.cn")
    val expressionAppId: String
        get() = System.getProperty("ztbzmfd.expression.id", "")
    val expressionAppSecret: String
        get() = System.getProperty("ztbzmfd.expression.key", "")
}

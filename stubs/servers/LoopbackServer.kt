// Part of the local server replacements under stubs/servers (not a stand-in of its own): starts
// each replacement's JDK HTTP server on the loopback address.
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Serves [handler] under [context] on a free port of the loopback address, closing each exchange, and gives the base URL. */
fun startOnLoopback(context: String = "/", handler: (HttpExchange) -> Unit): String {
    val loopback = InetAddress.getLoopbackAddress()
    val server = HttpServer.create(InetSocketAddress(loopback, 0), 0).apply {
        createContext(context) { exchange -> exchange.use(handler) }
        start()
    }
    val host = if (loopback is Inet6Address) "[${loopback.hostAddress}]" else loopback.hostAddress
    return "http://$host:${server.address.port}"
}

/** A replacement whose program reads its base URL from the system property [property]. */
abstract class LoopbackServer(private val property: String) {
    protected var baseUrl = ""
        private set

    /** Starts the server once (later calls reuse it), sets the program's setting and returns the base URL. */
    @Synchronized
    fun start(): String {
        if (baseUrl.isEmpty()) baseUrl = startOnLoopback { handle(it) }
        System.setProperty(property, baseUrl)
        return baseUrl
    }

    protected abstract fun handle(ex: HttpExchange)
}

/**
 * The account that the request's bearer token `<provider>.<accountKey>.<random>` names (of [provider] only, where given),
 * or null for no token or any other token.
 */
fun HttpExchange.accountOfToken(provider: String? = null): String? =
    requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.split('.')
        ?.takeIf { it.size == 3 && it.all(String::isNotEmpty) && (provider == null || it[0] == provider) }?.get(1)

/** The fields of a URL-encoded form or query [text], names and values decoded. */
fun formOf(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
}

/** The request's query parameters. */
fun HttpExchange.queryParameters(): Map<String, String> = formOf(requestURI.rawQuery.orEmpty())

/** Answers [bytes] of the content [type] with [status]; an empty body is sent as none. */
fun HttpExchange.reply(status: Int, type: String, bytes: ByteArray) {
    if (bytes.isNotEmpty()) responseHeaders.add("Content-Type", type)
    sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    if (bytes.isNotEmpty()) responseBody.write(bytes)
}

/** Answers the JSON [body], or a text of another [type], with [status]. */
fun HttpExchange.reply(status: Int, body: String, type: String = "application/json; charset=UTF-8") = reply(status, type, body.encodeToByteArray())

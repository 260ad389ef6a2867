// Part of the local server replacements under stubs/servers (not a stand-in of its own): starts
// each replacement's JDK HTTP server on the loopback address.
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress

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

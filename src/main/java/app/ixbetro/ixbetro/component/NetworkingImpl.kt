package app.ixbetro.ixbetro.component

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

// Asks the server to close the connection after responding instead of keeping it alive
fun HttpRequestBuilder.preventUnexpectedEndOfStreamException() {
    // Each request then opens a new connection; none is reused afterwards.
    header("Connection", "close")
}

package org.welvitra.diary.core.component

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import io.ktor.util.toMap

/**
 * A 2xx response becomes Success with the body text and the headers (several values of one name
 * joined by ", "); any other status becomes HttpError with the body text.
 */
suspend fun HttpResponse.toNetworkingResult(): NetworkingResult {
    val body = bodyAsText()
    return if (status.isSuccess()) {
        NetworkingResult.Success(body, headers.toMap().mapValues { it.value.joinToString(", ") })
    } else {
        NetworkingResult.HttpError(request.url.toString(), status.value, body)
    }
}

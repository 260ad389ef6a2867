package org.welvitra.diary.core.component

import common.getStringStackTrace
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.extensionFunction.loge

public class NetworkingCommonImpl : Networking {

    override suspend fun head(url: String, headers: Map<String, String>?): NetworkingResult {
        return try {
            val httpRequest = HttpRequestBuilder().apply {
                method = HttpMethod.Head
                url(url)
                headers?.forEach { (key, value) ->
                    header(key, value)
                }
                method = HttpMethod.Head
            }
            val statement = HttpStatement(httpRequest, client)
            val response = statement.execute()
            toNetworkingResult(response)
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl head: http error: $e" }
            // A client error response becomes an HttpError carrying its status code and body text
            // instead of propagating.
            NetworkingResult.HttpError(
                url,
                e.response.status.value,
                e.response.bodyAsText()
            )
        } catch (cause: CancellationException) {
            // Rethrown so the Throwable catch below does not turn coroutine cancellation into an
            // Error result.
            throw cause
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl head: error $e" }
            // Any other failure is returned with its stack trace as text and the exception itself.
            NetworkingResult.Error(
                url,
                getStringStackTrace(e),
                e
            )
        }
    }

}

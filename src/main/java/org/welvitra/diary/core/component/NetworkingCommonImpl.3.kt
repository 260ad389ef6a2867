package org.welvitra.diary.core.component

import com.soywiz.klock.TimeSpan
import common.stringStackTrace
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.utils.io.core.toByteArray
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.extensionFunction.loge

class NetworkingCommonImpl : Networking {

    /**
     * Never throws except on cancellation; client errors and other failures come back as
     * NetworkingResult values.
     */
    private suspend fun doPost(
        url: String,
        body: String,
        headers: Map<String, String>?,
        requestTimeout: TimeSpan?,
        socketTimeout: TimeSpan?,
    ): NetworkingResult {
        return try {
            val response = client.preparePost {
                method = HttpMethod.Post
                this@preparePost.url(url)
                headers?.forEach {
                    header(it.key, it.value)
                }
                // Remove any Content-Length header passed in
                this@preparePost.headers {
                    // Runs after the caller headers are copied, so a length from the map cannot
                    // clash with the byte body below.
                    remove("Content-Length")
                }
                // With neither timeout given, the client's own timeout settings stay in force.
                if (requestTimeout != null || socketTimeout != null) {
                    timeout {
                        if (requestTimeout != null) {
                            requestTimeoutMillis = requestTimeout.millisecondsLong
                        }
                        if (socketTimeout != null) {
                            this@timeout.socketTimeoutMillis = socketTimeout.millisecondsLong
                        }
                    }
                }
                setBody(body.toByteArray())
            }.execute()
            response.toNetworkingResult()
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl post: http error: $e \n ${e.response}" }
            // The status code and response body text are kept for the caller.
            NetworkingResult.HttpError(
                url = url,
                statusCode = e.response.status.value,
                message = e.response.bodyAsText()
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming an Error
            // result; this catch must stay above the Throwable one.
            throw e
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl post: error $e" }
            NetworkingResult.Error(
                url = url,
                errorMessage = e.stringStackTrace,
                error = e
            )
        }
    }
}

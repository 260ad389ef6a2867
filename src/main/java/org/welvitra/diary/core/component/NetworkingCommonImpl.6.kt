package org.welvitra.diary.core.component

import common.getPath_
import common.getStringStackTrace
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.ktor.utils.io.core.toByteArray
import java.io.File
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.extensionFunction.loge

class NetworkingCommonImpl(
    private val writeToFile: suspend (ByteArray, File) -> Unit
) : Networking {

    // Posts a JSON body, saves a successful response to a file and reports failures.
    override suspend fun downloadPost(
        url: String,
        jsonBody: String,
        to: File,
        headers: Map<String, String>?
    ): NetworkingResult {
        try {
            val response = client.post {
                method = HttpMethod.Post
                url(url)
                headers?.forEach { (key, value) ->
                    header(key, value)
                }
                contentType(ContentType.Application.Json)
                timeout {
                    // Whole request may take up to 10 minutes; connect 15 s, idle socket 60 s.
                    requestTimeoutMillis = 600_000
                    connectTimeoutMillis = 15_000
                    socketTimeoutMillis = 60_000
                }
                setBody(jsonBody.toByteArray())
            }
            with(response) {
                return if (status.isSuccess()) {
                    // The whole body is read into memory before being written to the file.
                    writeToFile(readBytes(), to)
                    val path = getPath_(to)
                    // Multi-valued headers collapse to one string, e.g. ["a", "b"] becomes "a, b".
                    NetworkingResult.Success(path, response.headers.toMap().mapValues { it.value.joinToString(", ") })
                } else {
                    NetworkingResult.HttpError(url, this.status.value, bodyAsText())
                }
            }
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl downloadPost: request error: $url \n$e" }
            // A 4xx can arrive as a thrown ClientRequestException rather than a returned response;
            // it maps to the same HttpError as a returned non-success status.
            return NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
        } catch (e: CancellationException) {
            // Rethrown before the Throwable catch below so coroutine cancellation propagates
            // instead of being reported as an Error result.
            throw e
        } catch (throwable: Throwable) {
            loge { "NetworkingCommonImpl downloadPost: throwable: $url \n$throwable" }
            return NetworkingResult.Error(url, getStringStackTrace(throwable), throwable)
        }
    }
}

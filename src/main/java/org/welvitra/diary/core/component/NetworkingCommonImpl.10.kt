package org.welvitra.diary.core.component

import common.getStringStackTrace
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.extensionFunction.loge

class NetworkingCommonImpl : Networking {

    override suspend fun uploadBytes(url: String, bytes: ByteArray, headers: Map<String, String>?): NetworkingResult {
        try {
            val result: HttpResponse = client.put(url) {
                headers?.forEach {
                    header(it.key, it.value)
                }
                // Drop any caller-supplied Content-Length header
                headers {
                    // The length comes from the bytes set below, so a caller's value cannot
                    // conflict with the real body size.
                    remove("Content-Length")
                }
                setBody(bytes)
            }
            return result.toNetworkingResult()
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl uploadBytes: http error: $e \n${e.response}" }
            return NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
        } catch (e: CancellationException) {
            // Must stay ahead of the Throwable catch, or coroutine cancellation would be reported
            // as an Error result instead of stopping the caller.
            throw e
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl uploadBytes: error $e" }
            return NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }

    override suspend fun delete(url: String, headers: Map<String, String>?): NetworkingResult {
        return try {
            val result = client.delete(url) {
                // A null header map sends no extra headers.
                for ((key, value) in headers.orEmpty()) {
                    header(key, value)
                }
            }
            loge { "NetworkingCommonImpl delete: result: $result" }
            result.toNetworkingResult()
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl delete: http error: $e" }
            NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl delete: error $e" }
            NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }
}

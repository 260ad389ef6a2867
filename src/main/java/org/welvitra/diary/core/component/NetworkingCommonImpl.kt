package org.welvitra.diary.core.component

import com.soywiz.klock.TimeSpan
import common.getStringStackTrace
import component.platform.FileHelper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import java.io.File
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.substringSafe

class NetworkingCommonImpl (
    val fileHelper: FileHelper,
    val writeToFile: suspend (data: ByteArray, file: File) -> Unit,
    val getOutgoingContent: suspend (file: File) -> OutgoingContent
): Networking {

    /**
     * Created on first use and shared by all requests.
     */
    val client: HttpClient by lazy {
        HttpClient {
            install(HttpTimeout) {
                connectTimeoutMillis = 10_000L
                requestTimeoutMillis = 30_000L
                socketTimeoutMillis = 20_000L
            }
        }
    }

    override suspend fun get(
        url: String,
        headers: Map<String, String>?,
        requestTimeout: TimeSpan?
    ): NetworkingResult {
        val result = doGet(url, headers, requestTimeout)
        
        // Check internal error states - if it's a network error and China mode isn't already enabled
        if (result is NetworkingResult.Error && !ApiEndpoints.isChina()) {
            // Check if it's a network error that might benefit from the proxy
            if (ChinaConnectivityFallback.isGoogleHostedUrl(url) && 
                ChinaConnectivityFallback.isConnectivityError(result.error)
            ) {
                // Reached only for a Google-hosted URL that failed with a connectivity error while
                // China mode is off.
                if (ChinaConnectivityFallback.verifyAndSwitchToChinaMode()) {
                    val proxyUrl = ChinaConnectivityFallback.convertToProxyUrl(url)
                    loge { "NetworkingCommonImpl get: In China, retrying with proxy URL: $proxyUrl" }
                    // A single retry through the proxy URL; its result is returned as it is, even
                    // if it is another error.
                    return doGet(proxyUrl, headers, requestTimeout)
                    // Retry once with the proxy URL and return the result without a third attempt.
                } else {
                    loge { "NetworkingCommonImpl get: Not in China, returning original error" }
                }
            }
        }
        
        return result
    }

    private suspend fun doGet(
        url: String,
        headers: Map<String, String>?,
        requestTimeout: TimeSpan?
    ): NetworkingResult {

        try {
            val request = HttpRequestBuilder()
            request.url(url)
            headers?.forEach { (key, value) ->
                request.header(key, value)
            }
            // Overrides only the request timeout for this call, so a 5-second TimeSpan becomes
            // 5000 ms. Connect and socket timeouts keep the client values.
            requestTimeout?.let { timeout ->
                request.timeout {
                    requestTimeoutMillis = timeout.millisecondsLong
                }
            }
            request.method = HttpMethod.Get
            val statement = HttpStatement(request, client)
            val response = statement.execute()

            val data = response.bodyAsText()
            // Bodies of 200 characters or more are logged as their first 200 characters only.
            if (data.length < 200) {
                loge { "NetworkingCommonImpl get: data: $response" }
            } else {
                loge { "NetworkingCommonImpl get: data: (large data): ${data.substringSafe(200)}" }
            }


            return response.toNetworkingResult()

        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl get: request error: for $url \n$e" }
            // Turns a client-side HTTP failure into an HttpError that carries the status code and
            // response body.
            return NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation reaches the caller instead of being turned into
            // an Error result by the Throwable catch below.
            throw e
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl get: other error: for $url \n$e" }
            return NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }
}

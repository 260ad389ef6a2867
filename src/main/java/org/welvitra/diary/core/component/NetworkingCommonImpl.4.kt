package org.welvitra.diary.core.component

import common.getStringStackTrace
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.utils.io.core.toByteArray
import java.io.File
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.extensionFunction.loge

class NetworkingCommonImpl : Networking {
    override suspend fun put(url: String, body: String, headers: Map<String, String>?): NetworkingResult {
        try {
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.method = HttpMethod.Put
            requestBuilder.url(url)
            headers?.forEach { (key, value) ->
                requestBuilder.header(key, value)
            }
            
            // Drop any Content-Length header passed in
            requestBuilder.headers {
                // Removing it lets the length come from the byte body, so a caller value that does
                // not match those bytes is never sent.
                remove(HttpHeaders.ContentLength)
            }

            // Send the body as bytes
            val bodyBytes = body.toByteArray()
            requestBuilder.setBody(bodyBytes)
            requestBuilder.method = HttpMethod.Put

            val response = HttpStatement(requestBuilder, client).execute()

            return response.toNetworkingResult()
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl put: http error: $e \n${e.response}" }
            // Ktor raises this for 4xx responses; the status code and body text are returned as
            // HttpError instead of being thrown.
            return NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
        } catch (e: CancellationException) {
            // Rethrow so coroutine cancellation propagates; the Throwable catch below would
            // otherwise turn it into an Error result.
            throw e
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl put: error $e" }
            return NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }

    override suspend fun download(
        url: String,
        to: File,
        headers: Map<String, String>
    ): NetworkingResult {
        // If already in China mode and URL is Google-hosted, use proxy URL directly
        val effectiveUrl: String
        // Once China mode is set, Google-hosted URLs go straight to the proxy with no failed first
        // attempt.
        if (ApiEndpoints.isChina() && ChinaConnectivityFallback.isGoogleHostedUrl(url)) {
            effectiveUrl = ChinaConnectivityFallback.convertToProxyUrl(url)
            loge { "NetworkingCommonImpl download: already in China mode, using proxy URL: $effectiveUrl" }
        } else {
            effectiveUrl = url
        }

        // First attempt
        val result = doDownload(effectiveUrl, to, headers)

        // If result is error and not in China mode, check if it's a Google-hosted URL and a connectivity error
        var finalResult: NetworkingResult = result
        // Fallback applies only to generic Error results for Google-hosted URLs while China mode
        // is off; an HttpError means the server was reached, so it is returned as is.
        if (finalResult is NetworkingResult.Error && !ApiEndpoints.isChina() && ChinaConnectivityFallback.isGoogleHostedUrl(url)) {
            if (ChinaConnectivityFallback.isConnectivityError(finalResult.error)) {
                // Check whether we are in China, switching to China mode if so
                val inChina = ChinaConnectivityFallback.verifyAndSwitchToChinaMode()
                if (inChina) {
                    // In China, retry with proxy URL
                    val proxyUrl = ChinaConnectivityFallback.convertToProxyUrl(url)
                    loge { "NetworkingCommonImpl download: In China, retrying with proxy URL: $proxyUrl" }
                    // At most one retry; its result replaces the first error, and both attempts
                    // write to the same file.
                    finalResult = doDownload(proxyUrl, to, headers)
                } else {
                    // Not in China, surface original error
                    loge { "NetworkingCommonImpl download: Not in China, returning original error" }
                }
            }
        }

        return finalResult
    }

    private suspend fun doDownload(
        url: String,
        to: File,
        headers: Map<String, String>
    ): NetworkingResult {
        // Use different implementation based on platform
        return if (isWeb(DI.environment)) {
            // Web: simple download
            downloadSimple(url, to, headers)
        } else {
            // Other platforms: streaming download
            downloadStreaming(url, to, headers)
        }
    }
}

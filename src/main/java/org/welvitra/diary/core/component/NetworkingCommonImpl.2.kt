package org.welvitra.diary.core.component

import com.soywiz.klock.TimeSpan
import common.getStringStackTrace
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.core.toByteArray
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.extensionFunction.loge

class NetworkingCommonImpl : Networking {

    override suspend fun patch(
        url: String,
        body: String,
        headers: Map<String, String>?
    ): NetworkingResult {
        return try {
            val statement = HttpStatement(
                builder = HttpRequestBuilder().apply {
                    method = io.ktor.http.HttpMethod.Patch
                    url(url)
                    // A null map adds no headers.
                    headers?.forEach { (key, value) ->
                        header(key, value)
                    }
                    // The body is sent as bytes; Ktor's toByteArray encodes UTF-8 by default.
                    setBody(body.toByteArray())
                    method = io.ktor.http.HttpMethod.Patch
                },
                client = client
            )
            val response = statement.execute()
            response.toNetworkingResult()
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl patch: http error: $e" }
            // Ktor raises this for 4xx responses; they become HttpError with status and body, not
            // Error, so post's fallback never sees them.
            val statusCode = e.response.status.value
            val responseBodyPreview = e.response.bodyAsText()
            NetworkingResult.HttpError(url, statusCode, responseBodyPreview)
        } catch (e: CancellationException) {
            // Rethrown before the Throwable catch so coroutine cancellation propagates instead of
            // being turned into an Error result.
            throw e
        } catch (e: Throwable) {
            // Any other failure becomes Error carrying the throwable, which post inspects to
            // decide on the fallback.
            loge { "NetworkingCommonImpl patch: error $e" }
            NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }
    
    /**
     * POST request with network fallback for China.
     * 
     * Strategy:
     * 1. Try original URL first
     * 2. If connectivity error to a Google-hosted URL and not already in China mode:
     *    a. Verify Google endpoint is blocked and switch to China mode
     *    b. Convert to proxy URL and retry
     * 
     * @return NetworkingResult from either original or proxy URL
     */
    override suspend fun post(
        url: String,
        body: String,
        headers: Map<String, String>,
        requestTimeout: TimeSpan,
        socketTimeout: TimeSpan
    ): NetworkingResult {

        // Step 1: Try original URL first
        val result1 = doPost(url, body, headers, requestTimeout, socketTimeout)
        
        // Step 2: If error and this is a Google-hosted endpoint, try China fallback
        // (skipped when already in China mode)
        if (
            result1 is NetworkingResult.Error &&
            !ApiEndpoints.isChina() &&
            ChinaConnectivityFallback.isGoogleHostedUrl(url) &&
            ChinaConnectivityFallback.isConnectivityError(result1.error)
        ) {
            // First verify that Google is actually blocked
            val verified = ChinaConnectivityFallback.verifyAndSwitchToChinaMode()
            
            // When the check does not confirm the block, the first error is returned and no retry
            // is made.
            if (!verified) {
                loge { "NetworkingCommonImpl post: Not in China, returning original error" }
                return result1
            }
            
            // Step 3: Convert to proxy URL and retry
            val fallbackUrl = ChinaConnectivityFallback.convertToProxyUrl(url)
            loge { "NetworkingCommonImpl post: In China, retrying with proxy URL: $fallbackUrl" }
            // Only one proxy attempt is made; its result, success or failure, is returned as is.
            return doPost(fallbackUrl, body, headers, requestTimeout, socketTimeout)
        }
        
        // Return original result (success or non-connectivity error)
        return result1
    }

}

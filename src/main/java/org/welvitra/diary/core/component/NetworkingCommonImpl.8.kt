package org.welvitra.diary.core.component

import common.KFileCommon
import common.path_
import common.stringStackTrace

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

import kotlin.coroutines.cancellation.CancellationException

import org.welvitra.diary.core.extensionFunction.loge

class NetworkingCommonImpl(
    private val getOutgoingContent: suspend (file: KFileCommon) -> OutgoingContent,
) : Networking {
    override suspend fun upload(
        url: String,
        file: KFileCommon,
        headers: Map<String, String>?,
    ): NetworkingResult {
        return doFileUpload(HttpMethod.Post, url, file, headers)
    }

    override suspend fun uploadPut(
        url: String,
        file: KFileCommon,
        headers: Map<String, String>?,
    ): NetworkingResult {
        return doFileUpload(HttpMethod.Put, url, file, headers)
    }

    private suspend fun doFileUpload(
        method: HttpMethod,
        url: String,
        file: KFileCommon,
        headers: Map<String, String>?,
    ): NetworkingResult {
        val logPrefix = "NetworkingCommonImpl ${method.value} upload"
        // Pull out any explicit Content-Type header so we can override it on the
        // outgoing body; the rest go through as plain headers.
        val explicitContentType = headers
            ?.entries
            ?.firstOrNull { it.key.equals(HttpHeaders.ContentType, ignoreCase = true) }
            ?.value
            ?.let { runCatching { ContentType.parse(it) }.getOrNull() }
        // Content-Type is always dropped here, even when its value failed to parse; the type then
        // comes only from the body.
        val plainHeaders = headers?.filterKeys {
            !it.equals(HttpHeaders.ContentType, ignoreCase = true)
        }
        // The outer try reports failures from building the body, with the file path; the inner try
        // reports failures from the request itself.
        return try {
            val raw = getOutgoingContent(file)
            // An unparsable explicit Content-Type leaves explicitContentType null, so the body
            // keeps its own type.
            val outgoingContent = if (explicitContentType != null) {
                wrapOutgoingContent(raw, explicitContentType)
            } else raw
            loge { "$logPrefix: got content, length: ${outgoingContent.contentLength}, contentType: ${outgoingContent.contentType}" }
            loge { "$logPrefix: start" }

            try {
                val resp: HttpResponse = client.prepareRequest {
                    this.url(url)
                    this.method = method
                    plainHeaders?.forEach { (k, v) -> header(k, v) }
                    // Generous per-phase timeouts.
                    timeout {
                        // 3 minutes for the whole request, 60 seconds of socket inactivity, 15
                        // seconds to connect.
                        requestTimeoutMillis = 180_000
                        socketTimeoutMillis = 60_000
                        connectTimeoutMillis = 15_000
                    }
                    setBody(outgoingContent)
                }.execute()
                resp.toNetworkingResult()
            } catch (e: ClientRequestException) {
                loge { "$logPrefix: http error: $e \n${e.response}" }
                // Keeps the status code and the response body text for the caller.
                NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
            } catch (c: CancellationException) {
                // Rethrow cancellation before the Throwable catch so coroutine cancellation
                // propagates instead of becoming an Error result.
                throw c
            } catch (e: Throwable) {
                loge { "$logPrefix: error $e" }
                NetworkingResult.Error(url, e.stringStackTrace, e)
            }
        } catch (c: CancellationException) {
            // Same rule as the inner catch: cancellation must never be turned into a
            // NetworkingResult.
            throw c
        } catch (e: Throwable) {
            NetworkingResult.Error(url, "Error getting uploading content for file: ${file.path_}, error: ${e.message}, stackTrace: ${e.stackTraceToString()}", e)
        }
    }

    /**
     * Copies the delegate's length and headers and overrides only contentType. Subtypes not
     * matched below are returned unchanged, so the explicit type is lost for them.
     */
    private fun wrapOutgoingContent(delegate: OutgoingContent, newContentType: ContentType): OutgoingContent {
        return when (delegate) {
            is OutgoingContent.ByteArrayContent -> object : OutgoingContent.ByteArrayContent() {
                override val contentType = newContentType
                override fun bytes(): ByteArray = delegate.bytes()
                override val contentLength = delegate.contentLength
                override val headers = delegate.headers
            }
            is OutgoingContent.ReadChannelContent -> object : OutgoingContent.ReadChannelContent() {
                override val contentType = newContentType
                override fun readFrom(): ByteReadChannel = delegate.readFrom()
                override val contentLength = delegate.contentLength
                override val headers = delegate.headers
            }
            is OutgoingContent.WriteChannelContent -> object : OutgoingContent.WriteChannelContent() {
                override val contentType = newContentType
                override suspend fun writeTo(channel: ByteWriteChannel) = delegate.writeTo(channel)
                override val contentLength = delegate.contentLength
                override val headers = delegate.headers
            }
            else -> delegate
        }
    }

}

package org.welvitra.diary.core.component

import common.currentTime
import common.getPath_
import common.getStringStackTrace
import component.platform.FileHelper
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.random.Random
import org.welvitra.diary.core.extensionFunction.loge

class NetworkingCommonImpl(
    private val fileHelper: FileHelper,
) : Networking {

    override suspend fun uploadMultipart(
        url: String,
        file: File,
        fileName: String,
        filePartName: String,
        formFields: Map<String, String>?,
        headers: Map<String, String>?,
    ): NetworkingResult {
        val tag = "NetworkingCommonImpl uploadMultipart"

        return try {
            // The whole file is held in memory to build the multipart body.
            val bytes = fileHelper.readBytes(file)
            loge { "$tag: read ${bytes.size} bytes for $url" }

            // Only the request is wrapped here; every failure except cancellation becomes a
            // result, so the outer catch mostly sees file read errors.
            try {
                // Hand-built boundary: same string goes in the Content-Type header
                // parameter below and in the body, guaranteeing they match.
                val boundary = "JIUploadBoundary" + (Random.nextLong() and Long.MAX_VALUE) + currentTime()

                val multipartBody = buildMultipartBody(
                    boundary,
                    formFields,
                    filePartName,
                    fileName,
                    bytes,
                )

                val response: HttpResponse = client.post {
                    url(url)
                    headers?.forEach { header(it.key, it.value) }
                    contentType(ContentType.MultiPart.FormData.withParameter("boundary", boundary))
                    setBody(multipartBody)
                    timeout {
                        // The whole request may take up to 3 minutes, with 60 s of socket
                        // inactivity and a 15 s connect limit.
                        requestTimeoutMillis = 180_000
                        socketTimeoutMillis = 60_000
                        connectTimeoutMillis = 15_000
                    }
                }
                response.toNetworkingResult()
            } catch (ce: CancellationException) {
                // Rethrown so coroutine cancellation still propagates instead of being reported as
                // a failed upload.
                throw ce
            } catch (e: ClientRequestException) {
                loge { "$tag: ClientRequestException $e" }
                // A client-error response is returned as HttpError with its status code and body
                // text rather than a generic Error.
                NetworkingResult.HttpError(
                    url,
                    e.response.status.value,
                    e.response.bodyAsText(),
                )
            } catch (e: Throwable) {
                loge { "$tag: error $e" }
                NetworkingResult.Error(url, e.getStringStackTrace(), e)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            NetworkingResult.Error(
                url,
                "Error reading bytes for multipart upload of ${file.getPath_()}: ${t.message}",
                t,
            )
        }
    }

}

package org.welvitra.diary.core.component

import common.currentTime
import common.getName_
import common.getPath_
import common.getStringStackTrace
import component.platform.FileHelper
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.utils.Path

// This excerpt of NetworkingCommonImpl holds the streaming file download.
// Members used here but declared elsewhere in the class:
//   val client: HttpClient
class NetworkingCommonImpl(
    val fileHelper: FileHelper,
    /**
     * Platform-specific function that writes data to a file
     */
    val writeToFile: suspend (data: ByteArray, file: File) -> Unit
) : Networking {

    /**
     * Downloads by streaming the response body into a temp file, then copies it to [to]
     */
    private suspend fun downloadStreaming(url: String, to: File, headers: Map<String, String>?): NetworkingResult {
        loge { "NetworkingCommonImpl downloadStreaming: using streaming implementation for native platforms" }
        
        // Create temporary file for streaming download
        val tempFileName = "download_${currentTime()}_${Random.nextInt(10_000)}_${to.getName_()}.tmp"
        // The timestamp, a random number below 10000 and the target name together keep concurrent
        // downloads, even to the same target, from sharing one temp file.
        val tempFile = fileHelper.getCacheFile(Path(tempFileName))
        
        return try {
            val statement = HttpStatement(HttpRequestBuilder().apply {
                url(url)
                headers?.forEach { (key, value) -> header(key, value) }
                timeout {
                    requestTimeoutMillis = 600000L // 10 minutes for entire streaming operation
                    connectTimeoutMillis = 15000L  // 15 seconds to establish connection
                    socketTimeoutMillis = 60000L   // 1 minute without data
                }
                method = HttpMethod.Get
            }, client)
            
            // The body must be consumed inside this block, since the streamed response is only
            // readable while the block runs; the block's value becomes the function's result.
            statement.execute { response ->
                if (response.status.isSuccess()) {
                    val channel: ByteReadChannel = response.bodyAsChannel()
                    loge { "NetworkingCommonImpl downloadStreaming: got streaming channel" }
                    
                    // Initialize temp file with empty data
                    writeToFile(ByteArray(0), tempFile)
                    loge { "NetworkingCommonImpl downloadStreaming: initialized temp file" }
                    
                    val bufferSize = 1024 * 1024 // 1MB buffer
                    val buffer = ByteArray(bufferSize)
                    var totalBytesRead = 0L
                    var chunkCount = 0
                    var lastProgressLog = 0L
                    val expectedLength = response.headers["Content-Length"]?.toLongOrNull()
                    
                    while (!channel.isClosedForRead) {
                        // A read may return 0 or -1 without data, so only positive counts are
                        // appended and the loop relies on the channel closing to end.
                        val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                        if (bytesRead > 0) {
                            // Append each chunk to the temp file as it arrives
                            fileHelper.appendFileData(tempFile, buffer.copyOfRange(0, bytesRead))
                            totalBytesRead += bytesRead
                            chunkCount++
                            
                            // Progress logging every 10MB
                            if (totalBytesRead - lastProgressLog >= 10 * 1024 * 1024) {
                                // For example, 25MB read of a 100MB Content-Length gives 25; with
                                // no Content-Length the percent stays 0.
                                val progressPercent = if (expectedLength != null) {
                                    (totalBytesRead * 100 / expectedLength)
                                } else 0L
                                loge { "NetworkingCommonImpl downloadStreaming: progress $progressPercent% (${totalBytesRead / (1024 * 1024)}MB of ${expectedLength?.let { it / (1024 * 1024) } ?: "unknown"}MB)" }
                                lastProgressLog = totalBytesRead
                            }
                        }
                    }
                    
                    loge { "NetworkingCommonImpl downloadStreaming: completed streaming ${totalBytesRead}B in $chunkCount chunks" }
                    
                    // Validate complete download against Content-Length
                    if (expectedLength != null && totalBytesRead != expectedLength) {
                        fileHelper.delete(tempFile)
                        // This returns from the execute block only, making the Error its result.
                        return@execute NetworkingResult.Error(
                            url, 
                            "File length mismatch: downloaded ${totalBytesRead}B but expected ${expectedLength}B",
                            RuntimeException("Download incomplete")
                        )
                    }
                    
                    // The temp file is deleted only after the copy succeeds; if the copy throws,
                    // the catch below deletes it.
                    fileHelper.copy(tempFile, to)
                    fileHelper.delete(tempFile)
                    loge { "NetworkingCommonImpl downloadStreaming: write done" }
                    
                    NetworkingResult.Success(
                        to.getPath_(),
                        response.headers.toMap().mapValues { it.value.joinToString(", ") }
                    )
                } else {
                    val errorMessage = try {
                        response.bodyAsText()
                    } catch (throwable: Throwable) {
                        // Cancellation is rethrown so it is never turned into an error message.
                        if (throwable is CancellationException) throw throwable
                        "HTTP ${response.status.value}: ${response.status.description}"
                    }

                    NetworkingResult.HttpError(url, response.status.value, errorMessage)
                }
            }
        } catch (e: ClientRequestException) {
            // Ensure temp file cleanup even on HTTP errors
            try {
                // NonCancellable lets the delete run even when the coroutine is already being
                // cancelled.
                withContext(NonCancellable) {
                    fileHelper.delete(tempFile)
                }
            } catch (ignored: Exception) {
                // Ignore cleanup errors
            }
            loge { "NetworkingCommonImpl downloadStreaming: request error: for $url \n$e" }
            val errorMessage = try {
                e.response.bodyAsText()
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                "Request failed: HTTP ${e.response.status.value}: ${e.response.status.description}"
            }
            NetworkingResult.HttpError(url, e.response.status.value, errorMessage)
        } catch (e: CancellationException) {
            // Caught before the general Throwable branch so cancellation propagates instead of
            // becoming an Error result.
            throw e
        } catch (e: Throwable) {
            // Ensure temp file cleanup on any error
            try {
                withContext(NonCancellable) {
                    fileHelper.delete(tempFile)
                }
            } catch (ignored: Exception) {
                // Ignore cleanup errors
            }
            loge { "NetworkingCommonImpl downloadStreaming: throwable error: for $url \n${e}" }
            NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }
}

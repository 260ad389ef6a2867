/*
 * Implements the Networking calls on one shared Ktor HttpClient and turns every outcome into a
 * NetworkingResult. A completed response goes through toNetworkingResult or becomes a Success
 * holding a file path, and a ClientRequestException becomes an HttpError with its status and body.
 * Any other throwable becomes an Error with its stack trace, while coroutine cancellation is
 * rethrown. get, post and download run once and may run a second time against a converted proxy
 * URL. That happens when the first result is an Error, ApiEndpoints.isChina is false,
 * ChinaConnectivityFallback accepts the URL and the error, and verifyAndSwitchToChinaMode returns
 * true. Downloads either read the whole body into memory on web or stream into a length-checked
 * cache temp file, and uploads send raw bytes, a hand-built multipart body or platform-supplied
 * OutgoingContent.
 */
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
import io.ktor.client.request.setBody
import io.ktor.utils.io.core.toByteArray
import common.stringStackTrace
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.http.HttpHeaders
import common.getPath_
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.readBytes
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import common.currentTime
import common.getName_
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlin.random.Random
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.utils.Path
import io.ktor.client.statement.HttpResponse
import io.ktor.client.request.delete
import io.ktor.client.request.put
import io.ktor.client.request.prepareRequest
import io.ktor.utils.io.ByteWriteChannel

/**
 * Writes go through two platform hooks. writeToFile stores a whole byte array: downloadSimple and
 * downloadPost use it, and the streaming download uses it to start its temp file empty. fileHelper
 * resolves cache files and does the appends, copies, deletes and file reads. getOutgoingContent
 * turns a file into the request body used by upload and uploadPut.
 */
class NetworkingCommonImpl (
    val fileHelper: FileHelper,
    /**
     * Platform-specific function that writes data to a file
     */
    val writeToFile: suspend (data: ByteArray, file: File) -> Unit,
    val getOutgoingContent: suspend (file: File) -> OutgoingContent
): Networking {

    /**
     * Built on first use and then shared by every request method. These client-wide limits apply
     * unless a request sets its own through timeout { }, as the download and upload paths do with
     * longer values.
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
        // The first attempt always goes to the URL exactly as given, even when
        // ApiEndpoints.isChina is already true; only download converts the URL up front.
        val result = doGet(url, headers, requestTimeout)
        
        // Check internal error states - if it's a network error and China mode isn't already enabled
        if (result is NetworkingResult.Error && !ApiEndpoints.isChina) {
            // Check if it's a network error that might benefit from the proxy
            if (ChinaConnectivityFallback.isGoogleHostedUrl(url) && 
                ChinaConnectivityFallback.isConnectivityError(result.error)
            ) {
                // This call is reached only after both checks pass, so a non-connectivity error or
                // a URL that isGoogleHostedUrl rejects never triggers it.
                if (ChinaConnectivityFallback.verifyAndSwitchToChinaMode()) {
                    // The proxy URL is derived from the original url argument, not from anything
                    // in the failed result.
                    val proxyUrl = ChinaConnectivityFallback.convertToProxyUrl(url)
                    loge { "NetworkingCommonImpl get: In China, retrying with proxy URL: $proxyUrl" }
                    return doGet(proxyUrl, headers, requestTimeout)
                    // Retry once with the proxy URL and return the result without a third attempt.
                } else {
                    loge { "NetworkingCommonImpl get: Not in China, returning original error" }
                }
            }
        }
        
        // Reached for a success, an HttpError, any error while ApiEndpoints.isChina is true, or a
        // failed fallback check; in each case exactly one request was made.
        return result
    }

    /**
     * Builds the GET by hand: headers are added in the map's iteration order. An optional
     * requestTimeout overrides only the request limit and leaves the client's 10 s connect and 20
     * s socket limits in place; for example, a TimeSpan of 5 seconds becomes requestTimeoutMillis
     * 5000.
     */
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
            requestTimeout?.let { timeout ->
                request.timeout {
                    requestTimeoutMillis = timeout.millisecondsLong
                }
            }
            request.method = HttpMethod.Get
            val statement = HttpStatement(request, client)
            // execute() without a block returns the response with its body already received, so
            // reading the text here for the log still leaves it readable by toNetworkingResult
            // below.
            val response = statement.execute()

            val data = response.bodyAsText()
            // Short bodies, under 200 characters, log the response object itself; longer ones log
            // only the first 200 characters of the text through substringSafe.
            if (data.length < 200) {
                loge { "NetworkingCommonImpl get: data: $response" }
            } else {
                loge { "NetworkingCommonImpl get: data: (large data): ${data.substringSafe(200)}" }
            }


            return response.toNetworkingResult()

        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl get: request error: for $url \n$e" }
            // A ClientRequestException keeps its status code and response text as an HttpError
            // instead of an Error, so callers can tell HTTP failures from transport failures.
            return NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
        } catch (e: CancellationException) {
            // This catch must come before Throwable; otherwise a cancelled coroutine would come
            // back as an Error result and carry on as if nothing happened.
            throw e
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl get: other error: for $url \n$e" }
            // Any other failure, such as a timeout or an unreachable host, becomes an Error
            // carrying the stack trace text and the throwable itself. get passes that throwable to
            // isConnectivityError.
            return NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }

    /**
     * Sends the string body as its byte encoding. There is no fallback and no per-request timeout,
     * so the client's 10 s, 30 s and 20 s limits apply; errors map as in doGet.
     */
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
                    headers?.forEach { (key, value) ->
                        header(key, value)
                    }
                    setBody(body.toByteArray())
                    method = io.ktor.http.HttpMethod.Patch
                },
                client = client
            )
            val response = statement.execute()
            response.toNetworkingResult()
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl patch: http error: $e" }
            val statusCode = e.response.status.value
            val responseBodyPreview = e.response.bodyAsText()
            NetworkingResult.HttpError(url, statusCode, responseBodyPreview)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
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
        headers: Map<String, String>?,
        requestTimeout: TimeSpan?,
        socketTimeout: TimeSpan?
    ): NetworkingResult {

        // Step 1: Try original URL first
        val result1 = doPost(url, body, headers, requestTimeout, socketTimeout)
        
        // Step 2: If error and this is a Google-hosted endpoint, try China fallback
        // (skipped when already in China mode)
        if (
            result1 is NetworkingResult.Error &&
            !ApiEndpoints.isChina &&
            ChinaConnectivityFallback.isGoogleHostedUrl(url) &&
            ChinaConnectivityFallback.isConnectivityError(result1.error)
        ) {
            // First verify that Google is actually blocked
            val verified = ChinaConnectivityFallback.verifyAndSwitchToChinaMode()
            
            // When verification fails, the first error is returned unchanged and no second request
            // is made.
            if (!verified) {
                loge { "NetworkingCommonImpl post: Not in China, returning original error" }
                return result1
            }
            
            // Step 3: Convert to proxy URL and retry
            val fallbackUrl = ChinaConnectivityFallback.convertToProxyUrl(url)
            loge { "NetworkingCommonImpl post: In China, retrying with proxy URL: $fallbackUrl" }
            // The proxy attempt's result is returned whether it succeeds or fails, so post makes
            // at most two requests.
            return doPost(fallbackUrl, body, headers, requestTimeout, socketTimeout)
        }
        
        // Return original result (success or non-connectivity error)
        return result1
    }

    /**
     * preparePost is executed immediately. The timeout block is added only when at least one span
     * is given, so with both null the client's 30 s request and 20 s socket limits stay in force.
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
                    // The body set below is a byte array whose length Ktor derives itself, so any
                    // Content-Length copied from the caller's map is dropped before sending.
                    remove("Content-Length")
                }
                if (requestTimeout != null || socketTimeout != null) {
                    timeout {
                        if (requestTimeout != null) {
                            // Each span is converted on its own. For example, a requestTimeout of
                            // 90 seconds with a null socketTimeout sets only requestTimeoutMillis,
                            // to 90000, and keeps the client's 20 s socket limit.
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
            NetworkingResult.HttpError(
                url = url,
                statusCode = e.response.status.value,
                data = e.response.bodyAsText()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl post: error $e" }
            NetworkingResult.Error(
                url = url,
                message = e.stringStackTrace,
                error = e
            )
        }
    }

    /**
     * Same shape as doPost but with no timeouts and no fallback: caller headers are copied,
     * Content-Length is removed, and the string is sent as bytes.
     */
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
            return NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl put: error $e" }
            return NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }

    /**
     * Unlike get and post, download goes straight to the proxy when ApiEndpoints.isChina is
     * already true, converting a Google-hosted URL before the first attempt.
     */
    override suspend fun download(
        url: String,
        to: File,
        headers: Map<String, String>?
    ): NetworkingResult {
        // If already in China mode and URL is Google-hosted, use proxy URL directly
        val effectiveUrl: String
        if (ApiEndpoints.isChina && ChinaConnectivityFallback.isGoogleHostedUrl(url)) {
            effectiveUrl = ChinaConnectivityFallback.convertToProxyUrl(url)
            loge { "NetworkingCommonImpl download: already in China mode, using proxy URL: $effectiveUrl" }
        } else {
            effectiveUrl = url
        }

        // First attempt
        val result = doDownload(effectiveUrl, to, headers)

        // If result is error and not in China mode, check if it's a Google-hosted URL and a connectivity error
        var finalResult: NetworkingResult = result
        // The retry test uses the original url and re-reads ApiEndpoints.isChina, so a first
        // attempt that already went through the proxy is never retried.
        if (finalResult is NetworkingResult.Error && !ApiEndpoints.isChina && ChinaConnectivityFallback.isGoogleHostedUrl(url)) {
            if (ChinaConnectivityFallback.isConnectivityError(finalResult.error)) {
                // Check whether we are in China, switching to China mode if so
                val inChina = ChinaConnectivityFallback.verifyAndSwitchToChinaMode()
                if (inChina) {
                    // In China, retry with proxy URL
                    val proxyUrl = ChinaConnectivityFallback.convertToProxyUrl(url)
                    loge { "NetworkingCommonImpl download: In China, retrying with proxy URL: $proxyUrl" }
                    // The retry writes to the same destination file as the first attempt, and its
                    // result replaces the first one whatever it is.
                    finalResult = doDownload(proxyUrl, to, headers)
                } else {
                    // Not in China, surface original error
                    loge { "NetworkingCommonImpl download: Not in China, returning original error" }
                }
            }
        }

        return finalResult
    }

    /**
     * isWeb(DI.environment) picks the path: web reads the whole body into memory, and every other
     * environment streams through a temp file. Both return a Success whose data is the destination
     * path.
     */
    private suspend fun doDownload(
        url: String,
        to: File,
        headers: Map<String, String>?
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

    // Reads the whole response body into memory and hands it to writeToFile.
    private suspend fun downloadSimple(url: String, to: File, headers: Map<String, String>?): NetworkingResult {
      loge { "NetworkingCommonImpl downloadSimple: using simple implementation for Web platform" }
      return try {
        // prepareGet followed by execute() returns a response with its body already received, and
        // readBytes turns it into one array, so memory use grows with the file size.
        val response = client.prepareGet(url) {
          headers?.forEach { (key, value) -> header(key, value) }
          // These per-request limits replace the client defaults: up to ten minutes for the whole
          // download, 15 s to connect and 60 s without data.
          timeout {
            requestTimeoutMillis = 600_000
            connectTimeoutMillis = 15_000
            socketTimeoutMillis = 60_000
          }
        }.execute()
        val byteArray = response.readBytes()
        loge { "NetworkingCommonImpl downloadSimple: got data: ${byteArray.size}" }
        // The file is written only for a 2xx status; any other status becomes an HttpError with
        // the body as text, and nothing is written.
        if (response.status.isSuccess()){
          writeToFile(byteArray, to)
          loge { "NetworkingCommonImpl downloadSimple: write done" }
          NetworkingResult.Success(
            data = to.getPath_(),
            headers = response.headers.toMap().mapValues {
              it.value.joinToString(", ")
            }
          )
        } else {
          NetworkingResult.HttpError(
            url = url,
            statusCode = response.status.value,
            data = response.bodyAsText()
          )
        }
      } catch (e: ClientRequestException) {
        loge { "NetworkingCommonImpl downloadSimple: request error: for $url \n$e" }
        NetworkingResult.HttpError(
          url = url,
          statusCode = e.response.status.value,
          data = e.response.bodyAsText()
        )
      } catch (e: CancellationException) {
        // Re-throw cancellation to allow proper job cancellation
        throw e
      } catch (e: Throwable) {
        loge { "NetworkingCommonImpl downloadSimple: throwable error: for $url \n$e" }
        NetworkingResult.Error(
          url = url,
          message = e.getStringStackTrace(),
          error = e
        )
      }
    }

    // Posts a JSON body, saves a successful response to a file and reports failures.
    override suspend fun downloadPost(
        url: String,
        jsonBody: String,
        to: File,
        headers: Map<String, String>?
    ): NetworkingResult {
        // client.post executes at once and returns the response with its body received, so the
        // status check below runs after the whole download. contentType marks the byte body as
        // application/json.
        try {
            val response = client.post {
                method = HttpMethod.Post
                url(url)
                headers?.forEach { (key, value) ->
                    header(key, value)
                }
                contentType(ContentType.Application.Json)
                // Same long-download limits as downloadSimple: ten minutes overall, 15 s to
                // connect and 60 s without data.
                timeout {
                    requestTimeoutMillis = 600_000
                    connectTimeoutMillis = 15_000
                    socketTimeoutMillis = 60_000
                }
                setBody(jsonBody.toByteArray())
            }
            // Inside with(response), status, readBytes and bodyAsText all refer to the response. A
            // 2xx writes the bytes and returns the path; anything else returns an HttpError
            // without touching the file.
            with(response) {
                return if (status.isSuccess()) {
                    writeToFile(readBytes(), to)
                    val path = to.getPath_()
                    NetworkingResult.Success(path, response.headers.toMap().mapValues { it.value.joinToString(", ") })
                } else {
                    NetworkingResult.HttpError(url, this.status.value, bodyAsText())
                }
            }
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl downloadPost: request error: $url \n$e" }
            return NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            loge { "NetworkingCommonImpl downloadPost: throwable: $url \n$throwable" }
            return NetworkingResult.Error(url, throwable.getStringStackTrace(), throwable)
        }
    }

    // This excerpt of NetworkingCommonImpl holds the streaming file download.
    // Members used here but declared elsewhere in the class:
    //   val client: HttpClient

    /**
     * Downloads by streaming the response body into a temp file, then copies it to [to]
     */
    private suspend fun downloadStreaming(url: String, to: File, headers: Map<String, String>?): NetworkingResult {
        // Nothing is written to the destination until the whole body has streamed into the temp
        // file and, when Content-Length is present, its size matches.
        loge { "NetworkingCommonImpl downloadStreaming: using streaming implementation for native platforms" }
        
        // Create temporary file for streaming download
        val tempFileName = "download_${currentTime()}_${Random.nextInt(10_000)}_${to.getName_()}.tmp"
        // The temp name combines the current time, a random number from 0 to 9999 and the
        // destination name, so two downloads of the same file at once are unlikely to share a temp
        // file.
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
            
            // execute with a block streams the body. The response is usable only inside the block,
            // so reading, writing and building the result all happen here, and the block's value
            // becomes this method's result.
            statement.execute { response ->
                if (response.status.isSuccess()) {
                    val channel: ByteReadChannel = response.bodyAsChannel()
                    loge { "NetworkingCommonImpl downloadStreaming: got streaming channel" }
                    
                    // Initialize temp file with empty data
                    writeToFile(ByteArray(0), tempFile)
                    loge { "NetworkingCommonImpl downloadStreaming: initialized temp file" }
                    
                    // The empty write just above gives the appends below a file to extend. Each
                    // read fills at most this 1 MiB buffer, which is reused for every chunk.
                    val bufferSize = 1024 * 1024 // 1MB buffer
                    val buffer = ByteArray(bufferSize)
                    var totalBytesRead = 0L
                    var chunkCount = 0
                    var lastProgressLog = 0L
                    // Content-Length is read as a Long. A missing or non-numeric header gives
                    // null, which turns off both the percentage and the final size check.
                    val expectedLength = response.headers["Content-Length"]?.toLongOrNull()
                    
                    // readAvailable copies whatever bytes are ready, up to 1 MiB. The loop ends
                    // once the channel is closed and drained, and a read of 0 or -1 is skipped by
                    // the check below.
                    while (!channel.isClosedForRead) {
                        val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                        if (bytesRead > 0) {
                            // Append each chunk to the temp file as it arrives
                            fileHelper.appendFileData(tempFile, buffer.copyOfRange(0, bytesRead))
                            totalBytesRead += bytesRead
                            chunkCount++
                            
                            // Progress logging every 10MB
                            if (totalBytesRead - lastProgressLog >= 10 * 1024 * 1024) {
                                // Integer division: with Content-Length 52,428,800 and 10,485,760
                                // bytes read, 10,485,760 × 100 / 52,428,800 gives 20, logged as
                                // 10MB of 50MB. Without Content-Length it shows 0 and unknown.
                                val progressPercent = if (expectedLength != null) {
                                    (totalBytesRead * 100 / expectedLength)
                                } else 0L
                                loge { "NetworkingCommonImpl downloadStreaming: progress $progressPercent% (${totalBytesRead / (1024 * 1024)}MB of ${expectedLength?.let { it / (1024 * 1024) } ?: "unknown"}MB)" }
                                // Resetting to the current total, rather than adding 10 MiB,
                                // starts the next 10 MiB step from here, however far past the
                                // threshold this read went.
                                lastProgressLog = totalBytesRead
                            }
                        }
                    }
                    
                    loge { "NetworkingCommonImpl downloadStreaming: completed streaming ${totalBytesRead}B in $chunkCount chunks" }
                    
                    // Validate complete download against Content-Length
                    if (expectedLength != null && totalBytesRead != expectedLength) {
                        // A mismatch, short or long, deletes the temp file and returns an Error
                        // without touching the destination.
                        fileHelper.delete(tempFile)
                        return@execute NetworkingResult.Error(
                            url, 
                            "File length mismatch: downloaded ${totalBytesRead}B but expected ${expectedLength}B",
                            RuntimeException("Download incomplete")
                        )
                    }
                    
                    // Copy, then delete: the destination only receives a checked file, and the
                    // temp file is removed once the copy has succeeded. If copy throws, the outer
                    // catch deletes the temp file instead.
                    fileHelper.copy(tempFile, to)
                    fileHelper.delete(tempFile)
                    loge { "NetworkingCommonImpl downloadStreaming: write done" }
                    
                    NetworkingResult.Success(
                        to.getPath_(),
                        response.headers.toMap().mapValues { it.value.joinToString(", ") }
                    )
                } else {
                    // For a non-2xx status, the body text becomes the HttpError data. If reading
                    // it fails for any reason other than cancellation, a status line such as "HTTP
                    // 404: Not Found" is used instead.
                    val errorMessage = try {
                        response.bodyAsText()
                    } catch (throwable: Throwable) {
                        if (throwable is CancellationException) throw throwable
                        "HTTP ${response.status.value}: ${response.status.description}"
                    }

                    NetworkingResult.HttpError(url, response.status.value, errorMessage)
                }
            }
        } catch (e: ClientRequestException) {
            // Ensure temp file cleanup even on HTTP errors
            try {
                // NonCancellable lets the delete finish even when the surrounding coroutine has
                // already been cancelled.
                withContext(NonCancellable) {
                    fileHelper.delete(tempFile)
                }
            } catch (ignored: Exception) {
                // Ignore cleanup errors
            }
            loge { "NetworkingCommonImpl downloadStreaming: request error: for $url \n$e" }
            // Same fallback as for a non-2xx status, with "Request failed: " in front of the
            // status line.
            val errorMessage = try {
                e.response.bodyAsText()
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                "Request failed: HTTP ${e.response.status.value}: ${e.response.status.description}"
            }
            NetworkingResult.HttpError(url, e.response.status.value, errorMessage)
        } catch (e: Throwable) {
            // Ensure temp file cleanup on any error, cancellation included
            try {
                // This branch also runs for cancellations, since CancellationException is a
                // Throwable. The temp file is deleted first, and the exception is rethrown just
                // below.
                withContext(NonCancellable) {
                    fileHelper.delete(tempFile)
                }
            } catch (ignored: Exception) {
                // Ignore cleanup errors
            }
            // Cancellation propagates instead of becoming an Error result.
            if (e is CancellationException) throw e
            loge { "NetworkingCommonImpl downloadStreaming: throwable error: for $url \n${e}" }
            NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }

    /**
     * Two nested try blocks keep failures apart. The outer one reports a file that could not be
     * read, naming its path and message; the inner one maps request failures as the other methods
     * do.
     */
    override suspend fun uploadMultipart(
        url: String,
        file: File,
        fileName: String,
        filePartName: String,
        formFields: Map<String, String>,
        headers: Map<String, String>?,
    ): NetworkingResult {
        val tag = "NetworkingCommonImpl uploadMultipart"

        return try {
            // The whole file is read into memory and then copied again into the multipart body, so
            // memory use is about twice the file size.
            val bytes = fileHelper.readBytes(file)
            loge { "$tag: read ${bytes.size} bytes for $url" }

            // The boundary suffix is a random Long with its sign bit cleared by and
            // Long.MAX_VALUE, so it is never negative and holds no minus sign, followed by the
            // current time.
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
                    // withParameter appends boundary=<boundary> to multipart/form-data. The body
                    // is a ByteArray, so Ktor sends it under this content type.
                    contentType(ContentType.MultiPart.FormData.withParameter("boundary", boundary))
                    setBody(multipartBody)
                    // Three minutes for the whole request, 60 s without data and 15 s to connect,
                    // replacing the client defaults.
                    timeout {
                        requestTimeoutMillis = 180_000
                        socketTimeoutMillis = 60_000
                        connectTimeoutMillis = 15_000
                    }
                }
                response.toNetworkingResult()
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: ClientRequestException) {
                loge { "$tag: ClientRequestException $e" }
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

    /**
     * PUTs a byte array already in memory with the client's default timeouts, removing any caller
     * Content-Length as put and doPost do. Errors map as in doGet.
     */
    override suspend fun uploadBytes(url: String, bytes: ByteArray, headers: Map<String, String>?): NetworkingResult {
        try {
            val result: HttpResponse = client.put(url) {
                headers?.forEach {
                    header(it.key, it.value)
                }
                // Drop any caller-supplied Content-Length header
                headers {
                    remove("Content-Length")
                }
                setBody(bytes)
            }
            return result.toNetworkingResult()
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl uploadBytes: http error: $e \n${e.response}" }
            return NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl uploadBytes: error $e" }
            return NetworkingResult.Error(url, e.getStringStackTrace(), e)
        }
    }

    /**
     * headers.orEmpty() makes a null map add no headers. The response is logged in full before it
     * is converted.
     */
    override suspend fun delete(url: String, headers: Map<String, String>?): NetworkingResult {
        return try {
            val result = client.delete(url) {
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

    /**
     * Issues a HEAD with the caller's headers and the client's default timeouts; errors map as in
     * doGet.
     */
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
            response.toNetworkingResult()
        } catch (e: ClientRequestException) {
            loge { "NetworkingCommonImpl head: http error: $e" }
            NetworkingResult.HttpError(
                url,
                e.response.status.value,
                e.response.bodyAsText()
            )
        } catch (cause: CancellationException) {
            throw cause
        } catch (e: Throwable) {
            loge { "NetworkingCommonImpl head: error $e" }
            NetworkingResult.Error(
                url,
                e.getStringStackTrace(),
                e
            )
        }
    }

    /**
     * upload and uploadPut differ only in the HTTP method they pass to doFileUpload.
     */
    override suspend fun upload(
        url: String,
        file: File,
        headers: Map<String, String>?,
    ): NetworkingResult {
        return doFileUpload(HttpMethod.Post, url, file, headers)
    }

    override suspend fun uploadPut(
        url: String,
        file: File,
        headers: Map<String, String>?,
    ): NetworkingResult {
        return doFileUpload(HttpMethod.Put, url, file, headers)
    }

    /**
     * Sends getOutgoingContent(file) as the body with the given method. For example,
     * HttpMethod.Put gives the log prefix "NetworkingCommonImpl PUT upload".
     */
    private suspend fun doFileUpload(
        method: HttpMethod,
        url: String,
        file: File,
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
        // Content-Type is matched case-insensitively and removed from the plain headers in every
        // case. If its value cannot be parsed, explicitContentType is null and the body keeps the
        // type from getOutgoingContent, so the caller's value is dropped.
        val plainHeaders = headers?.filterKeys {
            !it.equals(HttpHeaders.ContentType, ignoreCase = true)
        }
        return try {
            // A failure inside getOutgoingContent or the wrap falls to the outer catch, whose
            // Error message names the file path and includes the stack trace.
            val raw = getOutgoingContent(file)
            val outgoingContent = if (explicitContentType != null) {
                wrapOutgoingContent(raw, explicitContentType)
            } else raw
            loge { "$logPrefix: got content, length: ${outgoingContent.contentLength}, contentType: ${outgoingContent.contentType}" }
            loge { "$logPrefix: start" }

            try {
                // The content object carries its own length and type, printed in the log above, so
                // only the remaining caller headers are set here.
                val resp: HttpResponse = client.prepareRequest {
                    this.url(url)
                    this.method = method
                    plainHeaders?.forEach { (k, v) -> header(k, v) }
                    // Generous per-phase timeouts.
                    timeout {
                        // Same three-minute, 60 s and 15 s limits as uploadMultipart, replacing
                        // the client defaults.
                        requestTimeoutMillis = 180_000
                        socketTimeoutMillis = 60_000
                        connectTimeoutMillis = 15_000
                    }
                    setBody(outgoingContent)
                }.execute()
                resp.toNetworkingResult()
            } catch (e: ClientRequestException) {
                loge { "$logPrefix: http error: $e \n${e.response}" }
                NetworkingResult.HttpError(url, e.response.status.value, e.response.bodyAsText())
            } catch (c: CancellationException) {
                throw c
            } catch (e: Throwable) {
                loge { "$logPrefix: error $e" }
                NetworkingResult.Error(url, e.stringStackTrace, e)
            }
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            NetworkingResult.Error(url, "Error getting uploading content for file: ${file.getPath_()}, error: ${e.message}, stackTrace: ${e.stackTraceToString()}", e)
        }
    }

    /**
     * A multipart/form-data body: each form field as its own part, then the file part, closed by the
     * final boundary.
     */
    private fun buildMultipartBody(
        boundary: String,
        formFields: Map<String, String>,
        filePartName: String,
        fileName: String,
        bytes: ByteArray,
    ): ByteArray {
        // Each form field adds --boundary, a Content-Disposition line, a blank line, the value and
        // CRLF. With boundary B and fields {a=1}, the head starts "--B\r\nContent-Disposition:
        // form-data; name=\"a\"\r\n\r\n1\r\n", and an empty map leaves only the file part.
        val lineBreak = "\r\n"
        val head = StringBuilder()
        formFields.forEach { (name, value) ->
            head.append("--").append(boundary).append(lineBreak)
            head.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(lineBreak).append(lineBreak)
            head.append(value).append(lineBreak)
        }
        head.append("--").append(boundary).append(lineBreak)
        head.append("Content-Disposition: form-data; name=\"").append(filePartName).append("\"; filename=\"").append(fileName).append("\"").append(lineBreak)
        // The file part is always typed application/octet-stream, whatever fileName says, and a
        // blank line separates its headers from the raw bytes.
        head.append("Content-Type: application/octet-stream").append(lineBreak).append(lineBreak)
        // The tail starts with CRLF to end the file bytes, then the closing marker, which is the
        // boundary with two dashes on each side.
        val tail = lineBreak + "--" + boundary + "--" + lineBreak
        // Only the text parts are encoded to UTF-8; the file bytes go in unchanged between them.
        return head.toString().encodeToByteArray() + bytes + tail.encodeToByteArray()
    }

    /**
     * Returns content that reports newContentType while forwarding bytes, channel, length and
     * headers to delegate. Any other OutgoingContent subtype is returned as is and keeps its
     * original type.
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
                // writeTo passes the channel through, so the delegate still does all the writing.
                override suspend fun writeTo(channel: ByteWriteChannel) = delegate.writeTo(channel)
                override val contentLength = delegate.contentLength
                override val headers = delegate.headers
            }
            else -> delegate
        }
    }
}

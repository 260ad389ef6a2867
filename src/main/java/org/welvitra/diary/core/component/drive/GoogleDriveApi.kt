/*
 * Wraps Google Drive REST calls for downloading, opening a resumable upload session, uploading and
 * deleting, all sent through the injected Networking client. Each NetworkingResult is turned into
 * a return value or a typed exception. Each request first asks the token provider for a Google
 * access token and sends it as a Bearer header. Uploading takes two steps: createPhotoFile opens a
 * session and returns its URL, and upload then sends the file there, in one request or in 5 MB
 * pieces for files over 50 MB. Downloads share a three-permit semaphore and retry some 403
 * responses, and a 401 ends as OAuthProviderException.
 */
package org.welvitra.diary.core.component.drive

import component.auth.SignInProvider
import component.platform.FileHelper
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import operation.DriveOutOfStorageException
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.repository.DriveId
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * accessTokenProvider supplies a token for every request and debug text, networking performs the
 * HTTP calls, and fileHelper gives the file length and bytes for uploads.
 */
class GoogleDriveApi(
    val accessTokenProvider: OAuthAccessTokenProvider,
    val networking: Networking,
    val fileHelper: FileHelper
) {

    companion object {
        // The system property diary.endpoint.googledrive, where set, points the calls elsewhere.
        private val BASE_URL get() = System.getProperty("diary.endpoint.googledrive") ?: "https://www.googleapis.com"
        /**
         * This is a getter like BASE_URL, so the property is read again on each use. Because
         * uploadType=resumable, a successful POST returns a session URL in the Location header
         * instead of creating file content.
         */
        private val CREATE_FILE_URL get() = "$BASE_URL/upload/drive/v3/files?uploadType=resumable"
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes are sent per request in chunked uploads.
         */
        private const val CHUNK_SIZE = 5 * 1024 * 1024 // 5MB chunks
        /**
         * 52,428,800 bytes, and only files strictly larger than this are chunked, so a file of
         * exactly this size goes up in one request.
         */
        private const val LARGE_FILE_THRESHOLD = 50 * 1024 * 1024 // 50MB threshold
    }

    /**
     * Limits concurrent Drive file downloads to 3.
     */
    private val downloadSemaphore = Semaphore(permits = 3)

    /**
     * Passes the token provider's diagnostic text through unchanged.
     */
    suspend fun getDebugInfo(): String {
        return accessTokenProvider.getDebugInfo()
    }

    /**
     * Returns the target file on success or null when Drive answers 404. Because acquire comes
     * before the try, release runs only for a permit that was actually taken.
     */
    suspend fun download(driveId: String, to: File): File? {
        downloadSemaphore.acquire()
        try {
            // The permit is held through all retries and backoff delays, so a download that is
            // backing off still counts toward the limit of three.
            return downloadWithRetry(driveId, to, timesRetry = 0)
        } finally {
            downloadSemaphore.release()
        }
    }

    /**
     * Downloads a Drive file with bounded retry on 403 errors.
     *
     * 403 errors from Google Drive are handled by reason:
     * - Permanent (must NOT retry, would never succeed): appNotAuthorizedToFile, domainPolicy
     * - Account-level quota: dailyLimitExceeded, downloadQuotaExceeded — treated as permanent here,
     *   but tagged distinctly in the message
     * - Permissions: insufficientPermissions, insufficientFilePermissions — reported as an auth error
     * - File-level abuse (cannotDownloadAbusiveFile): retry ONCE with `acknowledgeAbuse=true`;
     *   if still 403, give up
     * - Any other or unknown reason (e.g. userRateLimitExceeded, sharingRateLimitExceeded,
     *   rateLimitExceeded): bounded exponential backoff retry (1s, 2s, 4s, ... plus up to 1s jitter,
     *   capped at 32s, up to 6 retries)
     */
    private suspend fun downloadWithRetry(
        driveId: String,
        to: File,
        timesRetry: Int,
        acknowledgeAbuse: Boolean = false
    ): File? {
        // A token is fetched on every attempt, so each retry uses whatever token the provider
        // currently returns.
        val accessToken = getAccessToken()
        val token = "Bearer $accessToken"
        val withAbuseFlag = if (acknowledgeAbuse) "&acknowledgeAbuse=true" else ""
        // alt=media asks for the file's content rather than its metadata.
        val url = "$BASE_URL/drive/v3/files/${driveId}?alt=media$withAbuseFlag"
        val result =
            networking.download(url, to, mapOf("Authorization" to token))
        loge { "GoogleDriveApiRESTImpl download: gotResult: $result" }
        return when (result) {
            is NetworkingResult.Success -> to
            is NetworkingResult.HttpError -> {
                if (result.statusCode == 401) {
                    throw OAuthProviderException("statusCode: ${result.statusCode} ${result.data}")
                } else if (result.statusCode == 403) {
                    // A null reason, from an unparseable body with no known reason text, falls to
                    // the else branch and is retried with backoff.
                    val reason = parseDriveErrorReason(result.data)
                    when (reason) {
                        // File-level abuse: retry once with acknowledgeAbuse=true, then give up
                        "cannotDownloadAbusiveFile" -> {
                            // The flag is already set only when this response came from the
                            // acknowledged retry, so abuse handling happens at most once per
                            // download.
                            if (acknowledgeAbuse) {
                                throw GoogleDriveDownloadException(
                                    driveId,
                                    "GoogleDriveApiRESTImpl download: cannotDownloadAbusiveFile even with acknowledgeAbuse, ${result.data}"
                                )
                            }
                            loge { "GoogleDriveApiRESTImpl download: cannotDownloadAbusiveFile, retrying with acknowledgeAbuse=true: $driveId" }
                            // timesRetry is passed unchanged, so this extra attempt does not use
                            // up the backoff budget.
                            return downloadWithRetry(driveId, to, timesRetry, acknowledgeAbuse = true)
                        }
                        // Permanent / structural
                        "appNotAuthorizedToFile",
                        "domainPolicy" -> throw GoogleDriveDownloadException(
                            driveId,
                            "Google Drive access blocked: $reason, ${result.data}"
                        )
                        // Account-level quota — fail fast
                        "downloadQuotaExceeded",
                        "dailyLimitExceeded" -> throw GoogleDriveDownloadException(
                            driveId,
                            "Google Drive quota exceeded (recovers later): $reason, ${result.data}"
                        )
                        "insufficientPermissions",
                        "insufficientFilePermissions" -> throw OAuthProviderException(
                            "Google Drive error: $reason"
                        )
                        // Transient rate-limit and unknown 403 reasons: retry with backoff
                        else -> {
                            // Only 0 to 5 pass, giving at most six backoff retries, or seven
                            // requests on this path.
                            if (timesRetry < 0 || timesRetry >= 6) {
                                throw GoogleDriveDownloadException(
                                    driveId,
                                    "GoogleDriveApiRESTImpl download retried too many times: $timesRetry, ${result.data}"
                                )
                            }
                            // The base doubles from 1000 ms and adds 0–1000 ms of jitter. At
                            // timesRetry 0 the delay is 1000–2000 ms, at 3 it is 8000–9000 ms, and
                            // at 5 it is 32000–33000 ms, which the cap cuts to 32000 ms.
                            val delayMillis = ((1L shl timesRetry) * 1000 + (0L..1000L).random()).coerceAtMost(32_000L)
                            loge { "GoogleDriveApiRESTImpl download: 403 rate-limit/transient, retry ${timesRetry + 1} after ${delayMillis}ms: $driveId" }
                            delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))
                            // acknowledgeAbuse is carried forward, so an abuse-acknowledged
                            // download keeps the flag through its later rate-limit retries.
                            return downloadWithRetry(driveId, to, timesRetry + 1, acknowledgeAbuse)
                        }
                    }
                } else if (result.statusCode == 404) {
                    // A missing file is not an error here, and callers get null.
                    null
                } else {
                    // Any other status, such as 500, is thrown at once with no retry.
                    throw GoogleDriveDownloadException(
                        driveId,
                        "statusCode: ${result.statusCode} ${result.data}"
                    )
                }
            }
            is NetworkingResult.Error -> {
                // A transport-level failure carries the request URL for context.
                throw NetworkingException(url, result.message)
            }
        }
    }

    /**
     * Extracts the first `error.errors[].reason` from a Google Drive 403 error body, falling back
     * to a substring scan when the body can't be parsed or carries no reason.
     */
    private fun parseDriveErrorReason(data: String): String? {
        // runCatching absorbs JSON parse failures but rethrows CancellationException, so coroutine
        // cancellation is not swallowed and turned into a null reason.
        val parsed = runCatching { parse(GoogleDriveErrorResponse.serializer(), data).error.errors.firstOrNull()?.reason }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
        // A body that parses but has no errors, or has an empty reason, also falls through to the
        // text scan.
        if (!parsed.isNullOrEmpty()) return parsed
        // The first listed name found in the raw body wins. A body containing both
        // dailyLimitExceeded and rateLimitExceeded yields dailyLimitExceeded and fails fast
        // instead of retrying. If no name matches, the result is null.
        return listOf(
            "insufficientFilePermissions",
            "insufficientPermissions",
            "cannotDownloadAbusiveFile",
            "appNotAuthorizedToFile",
            "domainPolicy",
            "downloadQuotaExceeded",
            "dailyLimitExceeded",
            "userRateLimitExceeded",
            "sharingRateLimitExceeded",
            "rateLimitExceeded"
        ).firstOrNull { data.contains(it) }
    }

    /**
     * Posts only JSON metadata (the name) to open a resumable session. X-Upload-Content-Type
     * declares the media type of the bytes that upload will send later.
     */
    suspend fun createPhotoFile(name: String): GoogleDriveCreateFileResult {
        val accessToken = getAccessToken()
        val body = stringify<GoogleDriveCreateFileBody>(
            JSON, GoogleDriveCreateFileBody.serializer(),
            GoogleDriveCreateFileBody(name = name)
        )
        val token = "Bearer $accessToken"
        val headers = mapOf(
            "Authorization" to token,
            "X-Upload-Content-Type" to "image/*",
            "Content-Length" to body.encodeToByteArray().size.toString(),
            "Content-Type" to "application/json; charset=UTF-8"
        )
        when (val result =
            networking.post(CREATE_FILE_URL, body, headers)) {
            is NetworkingResult.Success -> {
                return GoogleDriveCreateFileResult(
                    resumableUrl = (result.headers?.get("Location") ?: result.headers?.get("location")) ?: throw GoogleDriveCreateFileException(
                        name,
                        200,
                        "data: ${result.data}\nheaders: ${result.headers}"
                    )
                )
            }
            is NetworkingResult.HttpError -> {
                if (result.statusCode == 401) {
                    throw OAuthProviderException("statusCode: ${result.statusCode} ${result.data}")
                } else if (result.statusCode == 403) {
                    // Unlike parseDriveErrorReason, this parse is not wrapped, so a 403 body that
                    // is not valid error JSON throws from parse itself.
                    val e = parse(GoogleDriveErrorResponse.serializer(), result.data)
                    val reason = e.error.errors.firstOrNull()?.reason
                    if (reason == "insufficientPermissions") {
                        throw OAuthProviderException("Google Drive Authentication error: insufficient permissions")
                    } else if (reason == "userRateLimitExceeded") {
                        // Rate-limit rejections are thrown without logException, while other 403s
                        // and other statuses are logged before being thrown.
                        throw GoogleDriveCreateFileException(name, result.statusCode, result.data)
                    } else {
                        val e = GoogleDriveCreateFileException(name, result.statusCode, result.data)
                        logException(e)
                        throw e
                    }
                } else {
                    val e = GoogleDriveCreateFileException(name, result.statusCode, result.data)
                    logException(e)
                    throw e
                }
            }
            is NetworkingResult.Error -> {
                throw NetworkingException(CREATE_FILE_URL, result.message)
            }
        }
    }

    /**
     * uploadUrl is expected to be the resumableUrl from createPhotoFile. A null length becomes 0,
     * which sends the file through the single-request path.
     */
    suspend fun upload(uploadUrl: String, file: File): DriveId {
        // Check file size to determine upload strategy
        val fileSize = fileHelper.length(file) ?: 0L

        loge { "GoogleDriveApiRESTImpl upload: file size: $fileSize" }

        return if (fileSize > LARGE_FILE_THRESHOLD) {
            uploadChunked(uploadUrl, file, fileSize)
        } else {
            uploadRegular(uploadUrl, file)
        }
    }

    /**
     * The whole file goes up in one networking.upload call, and its outcome is mapped by
     * parseUploadResult the same way as the chunked path.
     */
    private suspend fun uploadRegular(uploadUrl: String, file: File): DriveId {
        val accessToken = getAccessToken()
        val token = "Bearer $accessToken"
        loge { "GoogleDriveApiRESTImpl uploadRegular: got accessToken" }
        val headers = mapOf("Authorization" to token)
        val result = networking.upload(uploadUrl, file, headers)
        return parseUploadResult(uploadUrl, result)
    }

    /**
     * The full file is read into memory. Chunk ranges and the total in Content-Range come from the
     * byte array's length, while fileSize is only logged.
     */
    private suspend fun uploadChunked(uploadUrl: String, file: File, fileSize: Long): DriveId {
        // Read the entire file for chunked upload
        val fileBytes = getFileContent(file)

        val accessToken = getAccessToken()
        val token = "Bearer $accessToken"
        loge { "GoogleDriveApiRESTImpl uploadChunked: got accessToken, starting chunked upload for file size: $fileSize" }

        // Upload file in chunks
        val result = uploadFileInChunks(uploadUrl, token, fileBytes, 0, CHUNK_SIZE)
        return parseUploadResult(uploadUrl, result)
    }

    private suspend fun getFileContent(file: File): ByteArray {
        val bytes = fileHelper.readBytes(file)
        loge { "GoogleDriveApiRESTImpl getFileContent: read bytes, length: ${bytes.size}" }
        return bytes
    }

    /**
     * Uploads one chunk per call and recurses to the next, returning the final chunk's result.
     * Moving on to a new chunk omits the counters, so the retry and token-refresh budgets restart
     * for each chunk.
     */
    private suspend fun uploadFileInChunks(
        uploadUrl: String,
        token: String,
        fileBytes: ByteArray,
        startIndex: Int,
        chunkSize: Int,
        retryCount: Int = 0,
        tokenRefreshCount: Int = 0
    ): NetworkingResult {
        // With 12,000,000 bytes and 5,242,880 per chunk, the ranges are 0–5,242,879, then
        // 5,242,880–10,485,759, then 10,485,760–11,999,999, the last one short.
        val endIndex = minOf(startIndex + chunkSize, fileBytes.size)
        val chunk = fileBytes.sliceArray(startIndex until endIndex)

        // The end index is inclusive, hence the minus one. The first chunk above sends "bytes
        // 0-5242879/12000000".
        val contentRange = "bytes $startIndex-${endIndex - 1}/${fileBytes.size}"

        loge { "GoogleDriveApiRESTImpl uploadFileInChunks: uploading chunk $contentRange, chunk size: ${chunk.size}" }

        try {
            val result = networking.uploadBytes(
                url = uploadUrl,
                bytes = chunk,
                headers = mapOf(
                    "Authorization" to token,
                    "Content-Range" to contentRange
                )
            )

            return when (result) {
                is NetworkingResult.Success -> {
                    // Only reaching the last byte ends the recursion. A Success before that still
                    // moves on to the next chunk.
                    if (endIndex == fileBytes.size) {
                        // Upload completed
                        loge { "GoogleDriveApiRESTImpl uploadFileInChunks: upload completed" }
                        result
                    } else {
                        // Continue with next chunk
                        loge { "GoogleDriveApiRESTImpl uploadFileInChunks: chunk completed, continuing with next chunk" }
                        uploadFileInChunks(uploadUrl, token, fileBytes, endIndex, chunkSize)
                    }
                }

                is NetworkingResult.HttpError -> {
                    // A 308 means the session is still open. The next chunk starts at endIndex
                    // without reading any range the server reports back.
                    if (result.statusCode == 308) {
                        // Chunk uploaded successfully, continue with next chunk
                        loge { "GoogleDriveApiRESTImpl uploadFileInChunks: got 308, continuing from byte $endIndex" }
                        uploadFileInChunks(uploadUrl, token, fileBytes, endIndex, chunkSize)
                    } else if (result.statusCode == 401) {
                        // Token expired, refresh token and retry (max 2 retries per chunk)
                        if (tokenRefreshCount < 2) {
                            loge { "GoogleDriveApiRESTImpl uploadFileInChunks: token expired, refreshing... (attempt ${tokenRefreshCount + 1})" }
                            val newAccessToken = getAccessToken()
                            val newToken = "Bearer $newAccessToken"
                            loge { "GoogleDriveApiRESTImpl uploadFileInChunks: got new token, retrying chunk from byte $startIndex" }
                            uploadFileInChunks(
                                uploadUrl,
                                newToken,
                                fileBytes,
                                startIndex,
                                chunkSize,
                                retryCount,
                                tokenRefreshCount + 1
                            )
                        } else {
                            loge { "GoogleDriveApiRESTImpl uploadFileInChunks: token refresh failed after 2 attempts" }
                            // parseUploadResult turns this returned 401 into
                            // OAuthProviderException.
                            result // Return the 401 error
                        }
                    } else {
                        // Other HTTP errors (403, 404, etc.) - don't retry, just return
                        result
                    }
                }

                is NetworkingResult.Error -> {
                    // Other networking errors - don't retry, just return
                    result
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch so it is never retried.
            throw e
        } catch (throwable: Throwable) {
            // Retry on chunk upload failure (only for exceptions, not HTTP errors)
            if (retryCount >= 3) {
                loge { "GoogleDriveApiRESTImpl uploadFileInChunks: chunk upload failed after 3 retries: $throwable" }
                throw throwable
            }

            // 1 shl retryCount gives 1, 2 and 4 seconds for the three retries.
            val retryDelay = 1 shl retryCount // Exponential backoff: 1s, 2s, 4s
            loge { "GoogleDriveApiRESTImpl uploadFileInChunks: chunk upload failed, retrying after ${retryDelay}s (attempt ${retryCount + 1}/3): $throwable" }

            delay(retryDelay.toDuration(DurationUnit.SECONDS))
            // The same chunk is retried with the same token, and tokenRefreshCount is kept.
            return uploadFileInChunks(uploadUrl, token, fileBytes, startIndex, chunkSize, retryCount + 1, tokenRefreshCount)
        }
    }

    /**
     * Shared by both upload paths. Success must carry a JSON object with an "id" field, and
     * getValue throws NoSuchElementException if it is missing.
     */
    private fun parseUploadResult(uploadUrl: String, result: NetworkingResult): DriveId {
        return when (result) {
            is NetworkingResult.Success -> {
                val json = JSON.parseToJsonElement(result.data)
                DriveId(json.jsonObject.getValue("id").jsonPrimitive.content)
            }

            is NetworkingResult.HttpError -> {
                if (result.statusCode == 401) {
                    throw OAuthProviderException("statusCode: ${result.statusCode} ${result.data}")
                } else if (result.statusCode == 403) {
                    // Every upload 403 is reported as out of storage, whatever reason the body
                    // gives.
                    throw DriveOutOfStorageException(SignInProvider.Google)
                } else {
                    throw GoogleDriveUploadFileException(uploadUrl, result.statusCode, result.data)
                }
            }

            is NetworkingResult.Error -> {
                throw NetworkingException(uploadUrl, result.message)
            }
        }
    }

    /**
     * Removes a Drive file by id. A 404 is treated as already deleted, so repeated calls for the
     * same id do not fail.
     */
    suspend fun delete(driveId: String) {
        val accessToken = getAccessToken()
        val accessTokenForDeletion = "Bearer $accessToken"
        val url = "$BASE_URL/drive/v3/files/$driveId"
        when (val result =
            networking.delete(url, mapOf("Authorization" to accessTokenForDeletion))) {
            is NetworkingResult.Success -> {}
            is NetworkingResult.HttpError -> {
                if (result.statusCode == 401) {
                    throw OAuthProviderException("statusCode: ${result.statusCode} ${result.data}")
                } else if (result.statusCode == 404) {
                    // File doesn't exist on Drive, nothing to delete
                } else if (result.statusCode == 403 && result.data.contains("insufficientPermissions")) {
                    throw OAuthProviderException("Google Drive error: insufficientPermissions")
                } else {
                    throw GoogleDriveDeleteFileException(driveId, result.statusCode, result.data)
                }
            }

            is NetworkingResult.Error -> {
                throw NetworkingException(url, result.message)
            }
        }
    }

    /**
     * Every token request names the Google sign-in provider.
     */
    private suspend fun getAccessToken(): String {
        return accessTokenProvider.getAccessToken(component.auth.SignInProvider.Google)
    }
}

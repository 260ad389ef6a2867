/*
 * Wraps the Microsoft Graph drive endpoints for downloading, uploading and deleting items, and
 * turns each NetworkingResult into a return value or a thrown exception. Each public call gets a
 * bearer token for the Microsoft sign-in provider from the token provider. Uploads also pass
 * through a one-time approot warmup GET, whose success is remembered in an instance flag. Files up
 * to 4 MiB are sent with a single PUT and larger ones through an upload session, and both paths
 * end in the same parser, which extracts the new item id. Download failures other than 401 and 404
 * go to DriveRetryPolicy, along with a callback that re-enters the download with the count the
 * policy passes.
 */
package org.welvitra.diary.core.component.drive

import component.auth.SignInProvider
import component.platform.FileHelper
import io.ktor.http.encodeURLPath
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import operation.DriveOutOfStorageException
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.extensionFunction.loge

class OneDriveApi(
    val accessTokenProvider: OAuthAccessTokenProvider,
    val networking: Networking,
    val fileHelper: FileHelper
) {
    /**
     * Starts false and is set true only after a successful approot GET. It is atomic so concurrent
     * uploads see the flag, but two uploads may both run the warmup before either one sets it.
     */
    private val approotMaterialized = AtomicReference(false)
    companion object {
        // The system property diary.endpoint.onedrive, where set, points the calls elsewhere.
        private val BASE_URL get() = (System.getProperty("diary.endpoint.onedrive") ?: "https://graph.microsoft.com") + "/v1.0/me/drive"
        // 4 * 1024 * 1024 = 4,194,304 bytes. A file of exactly this size still takes the simple
        // PUT path, because the check is strictly greater than.
        private const val LARGE_FILE_THRESHOLD = 4 * 1024 * 1024L
    }

    suspend fun download(itemId: String, to: File): File? {
        // Starts the retry count at zero. DriveRetryPolicy decides from that count whether to call
        // back into downloadWithRetry.
        return downloadWithRetry(itemId, to, timesRetry = 0)
    }

    private suspend fun downloadWithRetry(itemId: String, to: File, timesRetry: Int): File? {
        val token = getAccessToken()
        val headers = mapOf("Authorization" to "Bearer $token")
        // Streams the item content into the given file. On success the method returns the same
        // File object that was passed in.
        val result = networking.download("$BASE_URL/items/$itemId/content", to, headers)
        return when (result) {
            is NetworkingResult.Success -> to
            is NetworkingResult.HttpError -> when (result.statusCode) {
                // A 401 is raised as an auth error and is not retried. A 404 yields null, so a
                // missing item is reported as absent rather than thrown.
                401 -> throw OAuthProviderException("OneDrive download auth error: ${result.statusCode} ${result.data}")
                404 -> null
                else -> DriveRetryPolicy.retryOrError(
                    "OneDriveApi download",
                    itemId,
                    result.statusCode,
                    result.data,
                    timesRetry,
                    { downloadWithRetry(itemId, to, it) },
                    { message ->
                        OneDriveException(
                            "download",
                            itemId,
                            result.statusCode,
                            message
                        )
                    }
                )
            }

            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    suspend fun upload(name: String, file: File): String {
        // An unknown length becomes 0, which sends the file down the simple path.
        val size = fileHelper.length(file) ?: 0L
        loge { "OneDriveApi upload: file size: $size" }
        return if (size > LARGE_FILE_THRESHOLD) {
            uploadResumable(name, file, size)
        } else {
            uploadSimple(name, file)
        }
    }

    private suspend fun uploadSimple(name: String, file: File): String {
        // The name is path-encoded only for the URL.
        val encodedName = name.encodeURLPath()
        val token = getAccessTokenAfterApprootWarmup()
        val headers = mapOf(
            "Authorization" to "Bearer $token",
            "Content-Type" to "application/octet-stream"
        )
        val result = networking.uploadPut(
            "$BASE_URL/special/approot:/$encodedName:/content", file, headers
        )
        return parseUploadResult(name, result)
    }

    private suspend fun uploadResumable(name: String, file: File, fileSize: Long): String {
        val encodedName = name.encodeURLPath()
        val token = getAccessTokenAfterApprootWarmup()
        val headers = mapOf(
            "Authorization" to "Bearer $token",
            "Content-Type" to "application/json"
        )
        // The session body asks the service to replace an existing item with the same name, and it
        // carries the raw, unencoded name.
        val body = buildJsonObject {
            putJsonObject("item") {
                put("@microsoft.graph.conflictBehavior", "replace")
                put("name", name)
            }
        }.toString()
        val result = networking.post(
            "$BASE_URL/special/approot:/$encodedName:/createUploadSession", body, headers
        )
        return when (result) {
            is NetworkingResult.Success -> {
                // A success response without uploadUrl is reported as a OneDriveException with
                // status 200, tagged with the item name.
                val uploadUrl =
                    JSON.parseToJsonElement(result.data).jsonObject["uploadUrl"]?.jsonPrimitive?.content
                        ?: throw OneDriveException(
                            "createUploadSession",
                            name,
                            200,
                            "Missing uploadUrl in response"
                        )
                // The PUT to the session URL carries no Authorization header. The session URL also
                // serves as the error context in parseUploadResult.
                uploadFileToSession(uploadUrl, file, fileSize)
            }

            is NetworkingResult.HttpError -> when (result.statusCode) {
                401 -> throw OAuthProviderException("OneDrive upload auth error: ${result.statusCode} ${result.data}")
                507 -> throw DriveOutOfStorageException(SignInProvider.Microsoft)
                else -> throw OneDriveException(
                    "createUploadSession",
                    name,
                    result.statusCode,
                    result.data
                )
            }

            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    private suspend fun uploadFileToSession(
        uploadUrl: String,
        file: File,
        fileSize: Long
    ): String {
        // Sends the whole file as one range. For a 5,000,000-byte file the header is "bytes
        // 0-4999999/5000000", so fileSize must match the file's real length.
        val headers = mapOf("Content-Range" to "bytes 0-${fileSize - 1}/$fileSize")
        val result = networking.uploadPut(uploadUrl, file, headers)
        return parseUploadResult(uploadUrl, result)
    }

    /**
     * Shared by both upload paths. A success body must contain an id field, which becomes the
     * return value. A 401 maps to an auth error, a 507 to out-of-storage for Microsoft, and any
     * other status to OneDriveException carrying the context string.
     */
    private fun parseUploadResult(context: String, result: NetworkingResult): String {
        return when (result) {
            is NetworkingResult.Success -> {
                JSON.parseToJsonElement(result.data).jsonObject["id"]?.jsonPrimitive?.content
                    ?: throw OneDriveException(
                        "upload",
                        context,
                        200,
                        "Missing id in response: ${result.data}"
                    )
            }

            is NetworkingResult.HttpError -> when (result.statusCode) {
                401 -> throw OAuthProviderException("OneDrive upload auth error: ${result.statusCode} ${result.data}")
                507 -> throw DriveOutOfStorageException(SignInProvider.Microsoft)
                else -> throw OneDriveException(
                    "upload",
                    context,
                    result.statusCode,
                    result.data
                )
            }

            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }


    suspend fun delete(itemId: String) {
        val token = getAccessToken()
        val headers = mapOf("Authorization" to "Bearer $token")
        // Deleting the same item twice does not throw, because the second call's 404 is swallowed.
        when (val result = networking.delete("$BASE_URL/items/$itemId", headers)) {
            is NetworkingResult.Success -> {}
            is NetworkingResult.HttpError -> when (result.statusCode) {
                401 -> throw OAuthProviderException("OneDrive delete auth error: ${result.statusCode} ${result.data}")
                404 -> {} // already deleted
                else -> throw OneDriveException("delete", itemId, result.statusCode, result.data)
            }

            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    /**
     * Every request in this class gets its token here, and each call asks the provider again
     * instead of holding a token.
     */
    private suspend fun getAccessToken(): String = accessTokenProvider.getAccessToken(SignInProvider.Microsoft)

    // Fetches the approot once before writes; after a successful fetch this instance
    // skips the warmup and only returns the token.
    private suspend fun getAccessTokenAfterApprootWarmup(): String {
        val token = getAccessToken()
        // Once a warmup has succeeded, later calls skip the extra network round trip.
        if (approotMaterialized.get()) return token
        when (val result = networking.get(
            "$BASE_URL/special/approot",
            mapOf("Authorization" to "Bearer $token")
        )) {
            is NetworkingResult.Success -> {
                // Only this branch sets the flag, and nothing resets it for the life of the
                // instance.
                approotMaterialized.set(true)
            }

            is NetworkingResult.HttpError -> when (result.statusCode) {
                401 -> throw OAuthProviderException("OneDrive getApproot auth error: ${result.statusCode} ${result.data}")
                else -> {
                    // Other statuses are logged and the write proceeds; the warmup is
                    // tried again on the next call.
                    loge { "OneDriveApi approot warmup HTTP ${result.statusCode}, proceeding: ${result.data}" }
                }
            }

            is NetworkingResult.Error -> {
                // Transient error: log and proceed without marking the approot as ready.
                loge { "OneDriveApi approot warmup transient error, proceeding: ${result.message}" }
            }
        }
        return token
    }
}

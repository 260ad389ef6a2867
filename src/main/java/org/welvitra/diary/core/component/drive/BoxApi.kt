package org.welvitra.diary.core.component.drive

import component.auth.SignInProvider
import component.platform.FileHelper
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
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

/**
 * Raw API client for Box.com. Knows HTTP and retry — not operations.
 * No app domain types.
 *
 * Error contract:
 *  - [OAuthProviderException]: auth errors (401, or 403 for missing
 *    permissions / scope).
 *  - [BoxException]: other Box API errors.
 *  - [DriveOutOfStorageException]: the user's Box storage quota is exceeded.
 *  - `NetworkingException`: transport failure. Rethrown untranslated.
 */
class BoxApi(
    val accessTokenProvider: OAuthAccessTokenProvider,
    val networking: Networking,
    val fileHelper: FileHelper,
    val getFolderId: () -> String?,
    val setFolderId: (String?) -> Unit
) {
    companion object {
        // The system property diary.endpoint.box, where set, points the calls of both hosts elsewhere.
        private val BASE_URL get() = (System.getProperty("diary.endpoint.box") ?: "https://api.box.com") + "/2.0"
        /**
         * Uploads go to a separate host from the other API calls, so both bases are needed.
         */
        private val UPLOAD_URL get() = (System.getProperty("diary.endpoint.box") ?: "https://upload.box.com") + "/api/2.0"
        // Box root folder id; used as parent for app folder creation.
        private const val ROOT_FOLDER_ID = "0"
        /**
         * Public because the folder name is shared; it is also passed as the item name in
         * folder-related BoxExceptions.
         */
        const val APP_FOLDER_NAME = "Journal it!"
        private const val MAX_SIMPLE_UPLOAD_BYTES: Long = 50L * 1024 * 1024
    }

    suspend fun download(fileId: String, to: File): File? =
        downloadWithRetry(fileId, to, timesRetry = 0)

    private suspend fun downloadWithRetry(fileId: String, to: File, timesRetry: Int): File? {
        // The token is fetched on every attempt, so a retry picks up whatever the provider
        // currently holds.
        val token = getAccessToken()
        when (val result = networking.download(
            url = "$BASE_URL/files/$fileId/content",
            to = to,
            headers = mapOf("Authorization" to "Bearer $token")
        )) {
            is NetworkingResult.Success -> return to
            is NetworkingResult.HttpError -> when {
                result.statusCode == 401 -> throw OAuthProviderException(
                    "Box download auth error: ${result.data}",
                )
                // A 404 means the file is absent and yields null rather than an error. Only
                // non-auth, non-404 statuses go through DriveRetryPolicy.
                result.statusCode == 404 -> return null
                else -> return DriveRetryPolicy.retryOrError(
                    "BoxApi download",
                    fileId,
                    result.statusCode,
                    result.data,
                    timesRetry,
                    { n -> downloadWithRetry(fileId, to, n) },
                    { m -> BoxException("download", fileId, result.statusCode, m) }
                )
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    suspend fun upload(name: String, file: File): String {
        val size = fileHelper.length(file) ?: 0L
        // This check runs before any network call, so an oversized file never creates or looks up
        // the app folder. The limit is 52,428,800 bytes; a 60MB file reports "60MB > 50MB" because
        // the division truncates to whole megabytes.
        if (size > MAX_SIMPLE_UPLOAD_BYTES) {
            throw BoxException(
                "upload", name, 413,
                "File too large for Box simple upload: ${size / 1024 / 1024}MB > 50MB"
            )
        }
        val folderId = resolveFolderId()
        return try {
            uploadToFolder(name, file, folderId)
        } catch (e: BoxFolderNotFoundException) {
            // Cached folder_id is stale — drop it, find or create the app
            // folder again, persist the id we ended up with and retry.
            setFolderId(null)
            val fresh = findOrCreateAppFolder()
            setFolderId(fresh)
            // Only one retry: a second BoxFolderNotFoundException from the fresh folder propagates
            // to the caller.
            uploadToFolder(name, file, fresh)
        }
    }

    suspend fun delete(fileId: String) {
        val token = getAccessToken()
        when (val result = networking.delete(
            url = "$BASE_URL/files/$fileId",
            headers = mapOf("Authorization" to "Bearer $token")
        )) {
            is NetworkingResult.Success -> return
            is NetworkingResult.HttpError -> when {
                result.statusCode == 401 -> throw OAuthProviderException(
                    "Box delete auth error: ${result.data}",
                )
                // A missing file counts as already deleted, so repeating a delete succeeds. Unlike
                // download, other errors here are not retried.
                result.statusCode == 404 -> return
                else -> throw BoxException("delete", fileId, result.statusCode, result.data)
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    suspend fun findOrCreateAppFolder(): String {
        val token = getAccessToken()
        // First: try to create. If "Journal it!" already exists, Box returns
        // 409 with the conflicting folder id in `context_info.conflicts` —
        // adopt that id.
        val payload = buildJsonObject {
            put("name", APP_FOLDER_NAME)
            putJsonObject("parent") { put("id", ROOT_FOLDER_ID) }
        }.toString()
        when (val result = networking.post(
            url = "$BASE_URL/folders",
            body = payload,
            headers = mapOf(
                "Authorization" to "Bearer $token",
                "Content-Type" to "application/json"
            )
        )) {
            is NetworkingResult.Success -> {
                // A success here means a new folder was created under the root; its id is returned
                // for the caller to cache.
                val json = JSON.parseToJsonElement(result.data).jsonObject
                return json["id"]?.jsonPrimitive?.content
                    ?: throw BoxException(
                        "findOrCreateAppFolder", APP_FOLDER_NAME, 200,
                        "Missing id in create response"
                    )
            }
            is NetworkingResult.HttpError -> when {
                result.statusCode == 401 -> throw OAuthProviderException(
                    "Box findOrCreateAppFolder auth error: ${result.data}",
                )
                // A 409 that adopts an id is not checked against the parent folder or the item
                // type; the id is taken from the conflict body as-is.
                result.statusCode == 409 -> {
                    // Only `item_name_in_use` means the folder already exists
                    // and can be adopted; any other 409 code is an error.
                    val code = parseBoxErrorCode(result.data)
                    if (code != "item_name_in_use") {
                        throw BoxException(
                            "findOrCreateAppFolder", APP_FOLDER_NAME, 409,
                            "Box 409 ($code): ${result.data}"
                        )
                    }
                    return parseConflictFolderId(result.data)
                        ?: throw BoxException(
                            "findOrCreateAppFolder", APP_FOLDER_NAME, 409,
                            "Conflict response missing folder id: ${result.data}"
                        )
                }
                else -> throw BoxException(
                    "findOrCreateAppFolder", APP_FOLDER_NAME,
                    result.statusCode, result.data
                )
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    /**
     * A cached id is returned without checking it with Box. A stale id only shows up as a 404 in
     * uploadToFolder, which upload() handles.
     */
    private suspend fun resolveFolderId(): String {
        val cached = getFolderId()
        if (cached != null) return cached
        // No cached id yet — find or create the app folder and cache its id.
        val resolved = findOrCreateAppFolder()
        setFolderId(resolved)
        return resolved
    }

    private suspend fun uploadToFolder(name: String, file: File, folderId: String): String {
        val token = getAccessToken()
        val attributes = buildJsonObject {
            put("name", name)
            putJsonObject("parent") { put("id", folderId) }
        }.toString()
        // The folder target travels in the `attributes` JSON field alongside the file part, not in
        // the URL.
        when (val result = networking.uploadMultipart(
            url = "$UPLOAD_URL/files/content",
            file = file,
            fileName = name,
            formFields = mapOf("attributes" to attributes),
            headers = mapOf("Authorization" to "Bearer $token")
        )) {
            is NetworkingResult.Success -> {
                val json = JSON.parseToJsonElement(result.data).jsonObject
                // Only the first entry's id is returned; a missing or empty `entries` array falls
                // through to the BoxException below.
                val id = json["entries"]?.jsonArray?.firstOrNull()
                    ?.jsonObject
                    ?.get("id")?.jsonPrimitive?.content
                return id ?: throw BoxException("upload", name, 200, "Missing id in response")
            }
            is NetworkingResult.HttpError -> when {
                result.statusCode == 401 -> throw OAuthProviderException(
                    "Box upload auth error: ${result.data}",
                )
                // 404 = folder gone. upload() catches this and retries in a fresh folder.
                result.statusCode == 404 -> throw BoxFolderNotFoundException(folderId, result.data)
                // 403 needs disambiguation by the body's `code`:
                //   - storage_limit_exceeded → user account quota; surfaced as
                //     DriveOutOfStorageException.
                //   - access_denied_insufficient_permissions / insufficient_scope →
                //     auth problem; surfaced as OAuthProviderException.
                //   - other 403 → BoxException.
                result.statusCode == 403 -> when (val code = parseBoxErrorCode(result.data)) {
                    "storage_limit_exceeded" -> throw DriveOutOfStorageException(SignInProvider.Box)
                    "access_denied_insufficient_permissions", "insufficient_scope"
                        -> throw OAuthProviderException(
                        "Box upload 403 $code: ${result.data}",
                    )
                    else -> throw BoxException(
                        "upload", name, result.statusCode, "Box 403 ($code): ${result.data}"
                    )
                }
                else -> throw BoxException("upload", name, result.statusCode, result.data)
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    /** Reads Box's top-level `code` field from an error JSON body.
     *  Returns null when the body isn't JSON or has no `code` field. */
    private fun parseBoxErrorCode(data: String): String? = runCatching {
        (JSON.parseToJsonElement(data).jsonObject["code"] as? JsonPrimitive)
            ?.content
    }.getOrNull()

    /** Box returns 409 with the existing folder under
     *  `context_info.conflicts` — either a single folder object or an array. */
    private fun parseConflictFolderId(data: String): String? = runCatching {
        // Any parse failure or unexpected shape becomes null through runCatching. The caller turns
        // null into a BoxException with the raw body.
        val ctx = JSON.parseToJsonElement(data).jsonObject["context_info"]
            ?.let { it as? JsonObject }
        val conflicts = ctx?.get("conflicts")
        // When conflicts is an array, only the first entry's id is used; an empty array yields
        // null.
        when (conflicts) {
            is JsonObject -> (conflicts["id"] as? JsonPrimitive)?.content
            is JsonArray -> (conflicts.firstOrNull() as? JsonObject)
                ?.get("id")?.let { (it as? JsonPrimitive)?.content }
            else -> null
        }
    }.getOrNull()

    /**
     * Every request calls this first; none of the methods here refresh or retry after a 401, they
     * throw OAuthProviderException.
     */
    private suspend fun getAccessToken(): String {
        // OAuth lifecycle (401 recovery, refresh) is the provider's concern;
        // BoxApi stays vendor-shaped and mechanism-agnostic.
        return accessTokenProvider.getAccessToken(SignInProvider.Box)
    }
}

/*
 * Wraps three Dropbox API v2 calls (download, upload, delete) over the injected Networking client.
 * Each call first fetches a bearer token from the token provider and builds its headers. It then
 * maps the NetworkingResult: success yields the written file, the new file id or nothing, a 401
 * becomes OAuthProviderException, and transport failures become NetworkingException. Only download
 * hands other HTTP errors to DriveRetryPolicy; upload and delete throw at once.
 */
package org.welvitra.diary.core.component.drive

import component.auth.SignInProvider
import component.platform.FileHelper
import java.io.File
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import operation.DriveOutOfStorageException
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.OAuthProviderException

/** Direct REST API client for Dropbox cloud operations.
 *  Uses OAuthAccessTokenProvider for token management. */
class DropboxApi(
    val accessTokenProvider: OAuthAccessTokenProvider,
    val networking: Networking,
    val fileHelper: FileHelper
) {
    companion object {
        // The system property diary.endpoint.dropbox, where set, points the calls of both hosts elsewhere.
        private val RPC_URL get() = (System.getProperty("diary.endpoint.dropbox") ?: "https://api.dropboxapi.com") + "/2"
        /**
         * Both URLs are getters, so the property is read again on every call and a change takes
         * effect on the next request.
         */
        private val CONTENT_URL get() = (System.getProperty("diary.endpoint.dropbox") ?: "https://content.dropboxapi.com") + "/2"
    }

    /** Download a file from Dropbox by its path or id into [to].
     *  Returns null when Dropbox answers with 409. */
    suspend fun download(pathOrId: String, to: File): File? = downloadWithRetry(pathOrId, to, 0)

    /** Internal downloadWithRetry with retry support */
    private suspend fun downloadWithRetry(pathOrId: String, to: File, timesRetry: Int): File? {
        // The token is requested on every attempt, so each retry asks the provider again instead
        // of reusing the first token.
        val accessToken = getAccessToken()
        val headers = mapOf(
            "Authorization" to "Bearer $accessToken",
            "Dropbox-API-Arg" to "{\"path\":${JsonPrimitive(pathOrId)}}"
        )
        // Any other HTTP status goes to DriveRetryPolicy with the current attempt count; its retry
        // lambda re-enters this method with the count it is given, and its factory builds the
        // DropboxException used when giving up.
        return when (val result = networking.download("$CONTENT_URL/files/download", to, headers)) {
            is NetworkingResult.Success -> to
            is NetworkingResult.HttpError -> when (result.statusCode) {
                // Dropbox uses 409 for endpoint-specific errors such as a missing path; the caller
                // gets null instead of an exception.
                409 -> null
                401 -> throw OAuthProviderException("Dropbox download auth error: ${result.data}")
                else -> DriveRetryPolicy.retryOrError(
                    "DropboxApi download", pathOrId, result.statusCode, result.data, timesRetry,
                    { downloadWithRetry(pathOrId, to, it) },
                    { DropboxException("download", pathOrId, result.statusCode, it) }
                )
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    /** Upload a file to Dropbox. Returns the file's resource ID. */
    suspend fun upload(name: String, file: File): String {
        val accessToken = getAccessToken()
        // The name goes under the fixed /Apps/IxbeTro/ folder; overwrite mode with autorename
        // false replaces a file of the same name instead of saving a renamed copy.
        val headers = mapOf(
            "Authorization" to "Bearer $accessToken",
            "Dropbox-API-Arg" to "{\"path\":${JsonPrimitive("/Apps/IxbeTro/$name")},\"mode\":\"overwrite\",\"autorename\":false}",
            "Content-Type" to "application/octet-stream"
        )

        return when (val result = networking.upload("$CONTENT_URL/files/upload", file, headers)) {
            is NetworkingResult.Success -> {
                val json = JSON.parseToJsonElement(result.data).jsonObject
                // A success body without an id still throws, reporting code 200.
                json["id"]?.jsonPrimitive?.content
                    ?: throw DropboxException("upload", name, 200, "Missing id in response")
            }
            is NetworkingResult.HttpError -> when (result.statusCode) {
                // 507 means the account has no storage left.
                507 -> throw DriveOutOfStorageException(SignInProvider.Dropbox)
                401 -> throw OAuthProviderException("Dropbox upload auth error: ${result.data}")
                else -> throw DropboxException("upload", name, result.statusCode, result.data)
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    /** Delete a file from Dropbox by its path or id. */
    suspend fun delete(pathOrId: String) {
        val accessToken = getAccessToken()
        val headers = mapOf(
            "Authorization" to "Bearer $accessToken",
            "Content-Type" to "application/json"
        )
        val body = "{\"path\":${JsonPrimitive(pathOrId)}}"

        when (val result = networking.post("$RPC_URL/files/delete_v2", body, headers)) {
            is NetworkingResult.Success -> {}
            is NetworkingResult.HttpError -> when (result.statusCode) {
                // A path that is already gone lands here, so repeated deletes return normally.
                409 -> {} // ignored
                401 -> throw OAuthProviderException("Dropbox delete auth error: ${result.data}")
                else -> throw DropboxException("delete", pathOrId, result.statusCode, result.data)
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    private suspend fun getAccessToken(): String {
        return accessTokenProvider.getAccessToken(SignInProvider.Dropbox)
    }
}

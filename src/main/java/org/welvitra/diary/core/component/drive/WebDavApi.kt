package org.welvitra.diary.core.component.drive

import component.platform.FileHelper
import io.ktor.http.encodeURLPathPart
import java.io.File
import java.util.Base64
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.OAuthProviderException

/**
 * Raw WebDAV client: files go straight into the folder at the account's server URL, with basic
 * authentication. The credentials are asked for on every call.
 *
 * Error contract: [OAuthProviderException] for missing credentials, 401 and 403; ApiException for
 * other HTTP errors; NetworkingException for transport failures.
 */
class WebDavApi(
    val credentialsProvider: () -> WebDavCredentials?,
    val networking: Networking,
    val fileHelper: FileHelper
) {
    /** Puts the file under name and returns its URL. */
    suspend fun upload(name: String, file: File): String {
        val credentials = credentials()
        val url = fileUrl(credentials, name)
        check(url, networking.uploadPut(url, file, authHeaders(credentials)), "upload")
        return url
    }

    /** A file already gone counts as deleted. */
    suspend fun delete(url: String) {
        val result = networking.delete(url, authHeaders(credentials()))
        if (result is NetworkingResult.HttpError && result.statusCode == 404) return
        check(url, result, "delete")
    }

    /** Writes the file at url into to; null when there is no such file. */
    suspend fun download(url: String, to: File): File? {
        val result = networking.download(url, to, authHeaders(credentials()))
        if (result is NetworkingResult.HttpError && result.statusCode == 404) return null
        check(url, result, "download")
        return to
    }

    private fun credentials(): WebDavCredentials =
        credentialsProvider() ?: throw OAuthProviderException("WebDAV: no credentials")

    private fun fileUrl(credentials: WebDavCredentials, name: String): String =
        credentials.serverUrl.trimEnd('/') + "/" + name.encodeURLPathPart()

    private fun authHeaders(credentials: WebDavCredentials): Map<String, String> {
        val token = Base64.getEncoder().encodeToString("${credentials.username}:${credentials.password}".toByteArray(Charsets.UTF_8))
        return mapOf(Networking.HEADER_AUTHORIZATION to "Basic $token")
    }

    private fun check(url: String, result: NetworkingResult, operation: String) {
        when (result) {
            is NetworkingResult.Success -> Unit
            is NetworkingResult.HttpError -> when (result.statusCode) {
                401, 403 -> throw OAuthProviderException("WebDAV $operation auth error: ${result.statusCode}")
                else -> throw result.getAsApiException()
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message, result.error)
        }
    }
}

/*
 * Downloads, uploads and deletes pCloud files. Each public call checks isWeb(DI.environment) to
 * choose a route. One route goes through backend proxy endpoints, with the access token in the
 * request body and the uid and Firebase ID token in the URL query. The other calls the pCloud API
 * host directly with a Bearer header. A direct call whose body reports result 2094 is repeated
 * once against the other known host, and that host is then stored through setBaseUrl. Failures are
 * mapped to OAuthProviderException for 401, NetworkingException for transport errors, and
 * PCloudException, DriveOutOfStorageException or a DriveRetryPolicy retry otherwise.
 */
package org.welvitra.diary.core.component.drive

import component.auth.SignInProvider
import component.platform.FileHelper
import io.ktor.http.encodeURLParameter
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import operation.DriveOutOfStorageException
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.isWeb
import org.welvitra.diary.core.extensionFunction.loge

// pCloud error result codes

/** Invalid access token */
private const val PCLOUD_ERROR_INVALID_ACCESS_TOKEN = 2094

/**
 * getBaseUrl and setBaseUrl hold the direct API host across calls, so one region fallback changes
 * later requests too; getUid and idTokenStorage are used only to build proxy URLs.
 */
class PCloudApi(
    val accessTokenProvider: OAuthAccessTokenProvider,
    val networking: Networking,
    val fileHelper: FileHelper,
    val getBaseUrl: () -> String,
    val setBaseUrl: (String) -> Unit,
    val idTokenStorage: IdTokenStorage,
    val getUid: () -> String?
) {
    companion object {
        const val DEFAULT_BASE_URL = "https://api.pcloud.com"
        const val EU_BASE_URL = "https://eapi.pcloud.com"
    }

    /**
     * Swaps between the two known hosts; any other base URL yields null, which turns the region
     * fallback off for that call.
     */
    private fun alternateBaseUrl(current: String): String? = when (current) {
        DEFAULT_BASE_URL -> EU_BASE_URL
        EU_BASE_URL -> DEFAULT_BASE_URL
        else -> null
    }

    /**
     * True only when the body is a JSON object whose integer "result" is 2094; a non-JSON body, a
     * non-object body or a missing result gives false instead of throwing.
     */
    private fun parseInvalidTokenResult(body: String): Boolean = try {
        val jsonObj = JSON.parseToJsonElement(body).jsonObject
        val result = jsonObj["result"]?.jsonPrimitive?.intOrNull
        result == 2094
    } catch (_: Exception) { false }

    /**
     * Only Success bodies are checked; HTTP and transport errors never count as an invalid-token
     * result.
     */
    private fun isInvalidTokenResult(result: NetworkingResult): Boolean =
        (result as? NetworkingResult.Success)?.let { parseInvalidTokenResult(it.data) } ?: false

    /**
     * Returns `to` once the file is written there, or null when the file does not exist; the retry
     * count starts at 0.
     */
    suspend fun download(fileId: String, to: File): File? {
        return downloadWithRetry(fileId, to, timesRetry = 0)
    }

    /**
     * DriveRetryPolicy calls this back with the count it supplies, so each retry chooses its route
     * again and, on the direct route, restarts from getBaseUrl() with region fallback allowed.
     */
    private suspend fun downloadWithRetry(fileId: String, to: File, timesRetry: Int): File? {
        return if (isWeb(DI.environment)) {
            downloadViaProxy(fileId, to, timesRetry)
        } else {
            downloadDirectAt(getBaseUrl(), fileId, to, timesRetry, allowRegionRetry = true)
        }
    }

    /**
     * 404 means the file is missing and returns null, 401 throws at once, and any other HTTP
     * status goes to DriveRetryPolicy.
     */
    private suspend fun downloadViaProxy(fileId: String, to: File, timesRetry: Int): File? {
        val token = getAccessToken()
        val url = proxyAuthedUrl("/api/proxy/pcloud/download")
        val body = buildJsonBody(
            "fileId" to fileId,
            "accessToken" to token
        )

        return when (val result = networking.downloadPost(
            url = url,
            jsonBody = body,
            to = to,
            headers = Networking.applicationJsonHeaders
        )) {
            is NetworkingResult.Success -> to
            is NetworkingResult.HttpError -> when (result.statusCode) {
                401 -> throw OAuthProviderException("pCloud proxy download auth error: ${result.data}")
                404 -> null
                else -> DriveRetryPolicy.retryOrError(
                    "PCloudApi proxy download",
                    fileId,
                    result.statusCode,
                    result.data,
                    timesRetry,
                    { downloadWithRetry(fileId, to, it) },
                    { msg -> PCloudException("download", fileId, result.statusCode, msg) }
                )
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    /**
     * The proxy's auth travels in the URL query, so no headers are sent; the reply is parsed by
     * the same handleUploadResult as direct uploads.
     */
    private suspend fun uploadViaProxy(name: String, file: File, folderId: String): String {
        val token = getAccessToken()
        val url = proxyAuthedUrl("/api/proxy/pcloud/upload")
        val formFields = mapOf(
            "name" to name,
            "folderId" to folderId,
            "accessToken" to token
        )

        val result = networking.uploadMultipart(
            url = url,
            file = file,
            fileName = name,
            filePartName = "file",
            formFields = formFields,
            headers = emptyMap()
        )
        return handleUploadResult(name, result)
    }

    /**
     * 404 counts as already deleted; unlike downloads, any other HTTP status throws at once with
     * no retry.
     */
    private suspend fun deleteViaProxy(fileId: String) {
        val token = getAccessToken()
        val url = proxyAuthedUrl("/api/proxy/pcloud/delete")
        val body = buildJsonBody(
            "fileId" to fileId,
            "accessToken" to token
        )

        when (val result = networking.post(url, body, Networking.applicationJsonHeaders)) {
            is NetworkingResult.Success -> Unit
            is NetworkingResult.HttpError -> when (result.statusCode) {
                401 -> throw OAuthProviderException("pCloud proxy delete auth error: ${result.data}")
                404 -> Unit // Already deleted
                else -> throw PCloudException("delete", fileId, result.statusCode, result.data)
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    /**
     * Needs a non-blank uid and a stored or refreshed ID token, otherwise it throws
     * NetworkingException naming the endpoint. Both values are URL-encoded, so a uid of "a b" is
     * sent as "a%20b".
     */
    private suspend fun proxyAuthedUrl(endpoint: String): String {
        val uid = getUid()
        if (uid.isNullOrBlank()) throw NetworkingException(endpoint, "PCloudApi proxy: uid not set")
        val idToken = idTokenStorage.getStoredFirebaseIdTokenOrRefresh()
            ?: throw NetworkingException(endpoint, "PCloudApi proxy: no Firebase ID token")
        return "${ApiEndpoints.backendUrl}$endpoint?uid=${uid.encodeURLParameter()}&auth=${idToken.encodeURLParameter()}"
    }

    private fun headers(accessToken: String) = mapOf(
        "Cache-Control" to "no-cache",
        "Authorization" to "Bearer $accessToken"
    )

    /**
     * Works in two steps: getfilelink on the API host returns download hosts and a path, and the
     * file is then fetched from the first host. Nested calls pass allowRegionRetry = false, so the
     * fallback happens at most once per attempt.
     */
    private suspend fun downloadDirectAt(
        baseUrl: String,
        fileId: String,
        to: File,
        timesRetry: Int,
        allowRegionRetry: Boolean
    ): File? {
        val token = getAccessToken()
        val url = "$baseUrl/getfilelink?fileid=$fileId"

        // getfilelink is posted with an empty body, and the file id goes into the query as given.
        val fileLinkResult = networking.post(url, "", headers(token))

        // HTTP errors are handled before the JSON body is looked at; only 401 skips the retry
        // policy.
        if (fileLinkResult is NetworkingResult.HttpError) {
            return when (fileLinkResult.statusCode) {
                401 -> throw OAuthProviderException("pCloud download auth error: ${fileLinkResult.data}")
                else -> DriveRetryPolicy.retryOrError(
                    "PCloudApi download (getfilelink)",
                    fileId,
                    fileLinkResult.statusCode,
                    fileLinkResult.data,
                    timesRetry,
                    { downloadWithRetry(fileId, to, it) },
                    { msg -> PCloudException("download", fileId, fileLinkResult.statusCode, msg) }
                )
            }
        }

        if (fileLinkResult is NetworkingResult.Error) {
            throw NetworkingException(fileLinkResult.url, fileLinkResult.message)
        }

        // With HttpError and Error handled above, only Success can reach this cast.
        val successResult = fileLinkResult as NetworkingResult.Success

        // setBaseUrl runs only if the nested call returns without throwing. The new host is stored
        // even when that call returns null for a missing file.
        if (allowRegionRetry && parseInvalidTokenResult(successResult.data)) {
            val alt = alternateBaseUrl(baseUrl)
            if (alt != null) {
                loge { "PCloudApi download region fallback: $baseUrl -> $alt" }
                val result = downloadDirectAt(alt, fileId, to, timesRetry, allowRegionRetry = false)
                setBaseUrl(alt)
                return result
            }
        }

        // A body that is not a JSON object makes the parser throw here; a missing or non-integer
        // "result" throws PCloudException with code -1.
        val jsonObj = JSON.parseToJsonElement(successResult.data).jsonObject
        val result = jsonObj["result"]?.jsonPrimitive?.intOrNull
            ?: throw PCloudException("getfilelink", fileId, -1, successResult.data)

        // 2009 is treated as a missing file and returns null, which matches how delete handles it.
        if (result == 2009) return null
        if (result != 0) throw PCloudException("getfilelink", fileId, result, successResult.data)

        // Only the first entry in hosts is used; an empty array leaves host null, which throws
        // below.
        val hostsArray = jsonObj["hosts"]?.jsonArray
        val path = jsonObj["path"]?.jsonPrimitive?.content
        val host = hostsArray?.firstOrNull()?.jsonPrimitive?.content

        if (host == null || path == null) {
            throw PCloudException("getfilelink", fileId, 200, "Missing hosts/path in response")
        }

        // The system property diary.endpoint.pcloud, where set, also gives the link's scheme.
        val downloadUrl = "${System.getProperty("diary.endpoint.pcloud")?.substringBefore("://") ?: "https"}://$host$path"

        // The CDN request sends no auth headers. HTTP errors retry through downloadWithRetry,
        // which restarts at getfilelink, so each retry fetches a fresh link.
        return when (val result2 = networking.download(downloadUrl, to, emptyMap())) {
            is NetworkingResult.Success -> to
            is NetworkingResult.HttpError -> DriveRetryPolicy.retryOrError(
                "PCloudApi download (CDN)",
                fileId,
                result2.statusCode,
                result2.data,
                timesRetry,
                { downloadWithRetry(fileId, to, it) },
                { msg -> PCloudException("download", fileId, result2.statusCode, msg) }
            )
            is NetworkingResult.Error -> throw NetworkingException(result2.url, result2.message)
        }
    }

    /**
     * Returns the fileid pCloud assigns to the upload; folderId "0" is the default target.
     */
    suspend fun upload(name: String, file: File, folderId: String = "0"): String {
        return if (isWeb(DI.environment)) {
            uploadViaProxy(name, file, folderId)
        } else {
            uploadDirect(name, file, folderId)
        }
    }

    private suspend fun uploadDirect(name: String, file: File, folderId: String): String {
        return uploadDirectAt(getBaseUrl(), name, file, folderId, allowRegionRetry = true)
    }

    /**
     * On a 2094 result the whole file is sent again to the other host, and that host is stored
     * only after the retry succeeds.
     */
    private suspend fun uploadDirectAt(baseUrl: String, name: String, file: File, folderId: String, allowRegionRetry: Boolean): String {
        val token = getAccessToken()
        // folderId goes into the query without URL-encoding.
        val url = "$baseUrl/uploadfile?folderid=$folderId"

        val result = networking.uploadMultipart(
            url = url,
            file = file,
            fileName = name,
            filePartName = "file",
            formFields = emptyMap(),
            headers = headers(token)
        )

        if (allowRegionRetry && isInvalidTokenResult(result)) {
            val alt = alternateBaseUrl(baseUrl)
            if (alt != null) {
                loge { "PCloudApi upload region fallback: $baseUrl -> $alt" }
                val fileId = uploadDirectAt(alt, name, file, folderId, allowRegionRetry = false)
                setBaseUrl(alt)
                return fileId
            }
        }

        return handleUploadResult(name, result)
    }

    /**
     * A file that is already gone is not an error on either route.
     */
    suspend fun delete(fileId: String) {
        if (isWeb(DI.environment)) {
            deleteViaProxy(fileId)
        } else {
            deleteDirect(fileId)
        }
    }

    private suspend fun deleteDirect(fileId: String) {
        deleteDirectAt(getBaseUrl(), fileId, allowRegionRetry = true)
    }

    private suspend fun deleteDirectAt(baseUrl: String, fileId: String, allowRegionRetry: Boolean) {
        val token = getAccessToken()
        val url = "$baseUrl/deletefile?fileid=$fileId"

        when (val result = networking.post(url, "", headers(token))) {
            is NetworkingResult.Success -> {
                // A 2094 body triggers the region fallback, and after a fallback the new host is
                // stored once the nested delete returns. Result 0, or 2009 for a missing file,
                // counts as a finished delete; any other result throws.
                if (allowRegionRetry && parseInvalidTokenResult(result.data)) {
                    val alt = alternateBaseUrl(baseUrl)
                    if (alt != null) {
                        loge { "PCloudApi delete region fallback: $baseUrl -> $alt" }
                        deleteDirectAt(alt, fileId, allowRegionRetry = false)
                        setBaseUrl(alt)
                        return
                    }
                }
                // A body without an integer result leaves code null, which fails both checks and
                // throws with code -1.
                val code = JSON.parseToJsonElement(result.data).jsonObject["result"]?.jsonPrimitive?.intOrNull
                if (code != 0 && code != 2009) throw PCloudException("delete", fileId, code ?: -1, result.data)
            }
            is NetworkingResult.HttpError -> when (result.statusCode) {
                401 -> throw OAuthProviderException("pCloud delete auth error: ${result.data}")
                404 -> Unit // Already deleted
                else -> throw PCloudException("delete", fileId, result.statusCode, result.data)
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    /**
     * Shared by proxy and direct uploads. A missing result becomes -1 and throws, 2008 is raised
     * as DriveOutOfStorageException, and on success the id is read from the first metadata entry.
     */
    private fun handleUploadResult(name: String, result: NetworkingResult): String {
        when (result) {
            is NetworkingResult.Success -> {
                val jsonObj = JSON.parseToJsonElement(result.data).jsonObject
                val resultCode = jsonObj["result"]?.jsonPrimitive?.intOrNull ?: -1

                if (resultCode == 2008) {
                    throw DriveOutOfStorageException(SignInProvider.PCloud)
                }
                if (resultCode != 0) throw PCloudException("upload", name, resultCode, result.data)

                // Reads fileid as primitive content, so a numeric id such as 123 is returned as
                // "123".
                val metadataArray = jsonObj["metadata"]?.jsonArray
                val fileId = metadataArray
                    ?.firstOrNull()
                    ?.jsonObject
                    ?.get("fileid")
                    ?.jsonPrimitive
                    ?.content

                return fileId ?: throw PCloudException("upload", name, 200, "Missing fileid in response")
            }
            is NetworkingResult.HttpError -> when (result.statusCode) {
                401 -> throw OAuthProviderException("pCloud upload auth error: ${result.data}")
                else -> throw PCloudException("upload", name, result.statusCode, result.data)
            }
            is NetworkingResult.Error -> throw NetworkingException(result.url, result.message)
        }
    }

    /**
     * Every value is encoded as a JSON string; for a repeated key, associate keeps the last pair.
     * For example, ("fileId" to "7") becomes {"fileId":"7"}.
     */
    private fun buildJsonBody(vararg fields: Pair<String, String>): String {
        val obj = fields.associate { (key, value) -> key to JsonPrimitive(value) as JsonElement }
        return Json.encodeToString(JsonObject.serializer(), JsonObject(obj))
    }

    /**
     * Requested separately for each request, including nested fallback and retry calls; any
     * caching is up to accessTokenProvider.
     */
    private suspend fun getAccessToken(): String = accessTokenProvider.getAccessToken(SignInProvider.PCloud)
}

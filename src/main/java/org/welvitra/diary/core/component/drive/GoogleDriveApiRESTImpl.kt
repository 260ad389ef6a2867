/*
 * Wraps Google Drive v3 and Google Docs REST endpoints in Reaktive Maybe, Single and Completable
 * types. Each public method first fetches an access token through getAccessToken and builds a
 * Bearer header. It then runs a suspending Networking call inside singleFromCoroutine and maps the
 * NetworkingResult to a value or a typed exception. HTTP 401 becomes RemoteStorageAuthException in
 * every method except writeToDocs. Photos go up in two calls: createPhotoFile opens a resumable
 * session, and upload sends the file to the returned Location URL. Nothing is cached between
 * calls, so every request fetches its own token.
 */
package org.welvitra.diary.core.component.drive

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.completableOfError
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.delaySubscription
import com.badoo.reaktive.maybe.doOnBeforeSubscribe
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.maybeOfError
import com.badoo.reaktive.maybe.toMaybeNotNull
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.singleOfError
import com.badoo.reaktive.single.subscribeOn

import component.backupAndRestore.DriveFileInfo
import component.drive.docs.DocsBatchUpdateRequest

import java.io.File

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

import operation.DriveOutOfStorageException

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.RemoteStorageAuthException
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.repository.DriveId
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException

/**
 * Holds only the token provider and the networking client, both read-only, so calls on one
 * instance share no mutable state.
 */
class GoogleDriveApiRESTImpl(
    val accessTokenProvider: GoogleDriveAccessTokenProvider,
    val networking: Networking,
) : GoogleDriveApi {
    /**
     * The provider's debug Single is turned into a Maybe to fit the interface.
     */
    override fun getDebugInfo(): Maybe<String> {
        return accessTokenProvider.getDebugInfo().asMaybe()
    }

    /**
     * Posts a serialized Docs batch update to the document with the given id. Here an HTTP error
     * of any status, 401 included, fails with an IllegalStateException carrying the whole result
     * text.
     */
    override fun writeToDocs(id: String, request: DocsBatchUpdateRequest): Completable {
        return getAccessToken().flatMapCompletable { accessToken ->
            val url = "https://docs.googleapis.com/v1/documents/$id:batchUpdate?key=YOUR_API_KEY"
            val body = request.stringify()
            val accessHeader = "Bearer $accessToken"
            singleFromCoroutine { networking.post(url, body, mapOf("Authorization" to accessHeader, "Content-Type" to "application/json")) }
                .flatMapCompletable {
                    when(it) {
                        is NetworkingResult.Success -> completableOfEmpty()
                        is NetworkingResult.HttpError -> completableOfError(IllegalStateException("writeToDocs: $it"))
                        is NetworkingResult.Error -> completableOfError(NetworkingException(it.url, it.message))
                    }
                }
        }
    }

    override fun download(driveId: String, to: File): Maybe<File> {
        return downloadWithRetry(driveId, to, 0)
    }

    /**
     * timesRetry counts the 403 responses already received. Each retry builds a fresh chain, so it
     * also fetches a new access token.
     */
    private fun downloadWithRetry(driveId: String, to: File, timesRetry: Int, ): Maybe<File> {
        val downloadUrl = "https://www.googleapis.com/drive/v3/files/$driveId?alt=media"
        return getAccessToken()
            .flatMapMaybe { accessToken ->
                val authorizationHeader = "Bearer $accessToken"
                // The networking layer writes the response body into the given file, and on
                // success that same File object is emitted.
                singleFromCoroutine { networking.download(
                    url = downloadUrl,
                    to,
                    mapOf("Authorization" to authorizationHeader)
                ) }.flatMapMaybe {
                    loge { "GoogleDriveApiRESTImpl download: gotResult: $it" }
                    when (it) {
                        is NetworkingResult.Success -> maybeOf(to)
                        is NetworkingResult.Error -> maybeOfError(NetworkingException(downloadUrl, it.message))
                        is NetworkingResult.HttpError -> {
                            // 401 fails as an auth error, and 404 completes empty so callers see a
                            // missing file rather than a failure. 403 is treated as rate limiting
                            // and retried, and any other status fails with
                            // GoogleDriveDownloadException.
                            when (it.statusCode) {
                                401 -> maybeOfError(RemoteStorageAuthException("statusCode: ${it.statusCode} ${it.data}"))
                                404 -> maybeOfEmpty()
                                403 -> {
                                    // Rate limited: retry up to 3 times after a random delay
                                    if (timesRetry in 0..2) {
                                        // Random jitter between 500 and 2000 ms. The retry
                                        // condition lets timesRetry 0, 1 and 2 retry, so a fourth
                                        // 403 in a row (timesRetry 3) falls to the else branch,
                                        // giving at most four requests.
                                        val delayTime = (500L..2000L).random().toDuration(DurationUnit.MILLISECONDS)
                                        // delaySubscription holds back the whole next attempt,
                                        // including its token fetch, on the ios scheduler. The log
                                        // runs when the delayed Maybe is subscribed, before the
                                        // wait, and prints the count of the attempt that just
                                        // failed.
                                        downloadWithRetry(driveId, to, timesRetry + 1)
                                            .delaySubscription(delayTime.inWholeMilliseconds, DI.schedulers.ios)
                                            .doOnBeforeSubscribe {
                                                loge { "GoogleDriveApiRESTImpl download: User Rate Limit Exceeded. Start retrying: " + driveId + ", timesRetry: $timesRetry" }
                                            }
                                    } else {
                                        // The permission check only runs once retries are used up,
                                        // so a 403 caused by missing permissions is still retried
                                        // three times before it surfaces as an auth error.
                                        if (it.data.contains("insufficientPermissions")) maybeOfError(RemoteStorageAuthException("Google Drive error: insufficientPermissions"))
                                        else maybeOfError(GoogleDriveDownloadException(driveId, "GoogleDriveApiRESTImpl download retried too many times: $timesRetry, ${it.data}"))
                                    }
                                }
                                else -> maybeOfError(GoogleDriveDownloadException(driveId, "statusCode: ${it.statusCode} ${it.data}"))
                            }
                        }
                    }

                }
            }
    }

    /**
     * Starts a resumable upload session with only the file name as metadata. The session URL from
     * the Location header is what upload later receives as uploadUrl.
     */
    override fun createPhotoFile(name: String): Single<GoogleDriveCreateFileResult> {
        return getAccessToken().flatMap { accessToken ->
            val body = JSON.stringify(GoogleDriveCreateFileBody.serializer(), GoogleDriveCreateFileBody(name = name))
            val authorizationHeader = "Bearer $accessToken"
            singleFromCoroutine { networking.post(
                url = CREATE_FILE_URL,
                body,
                headers = mapOf(
                    "Authorization" to authorizationHeader,
                    "X-Upload-Content-Type" to "image/*",
                    "Content-Length" to body.encodeToByteArray().size.toString(),
                    "Content-Type" to "application/json; charset=UTF-8"
                )
            ) }
        }.flatMap { networkingResult ->
            when (networkingResult) {
                is NetworkingResult.Success -> {
                    val headers = networkingResult.headers
                    // Checks both spellings of the header key, since the lookup matches the key
                    // exactly.
                    val location = headers?.get("Location") ?: headers?.get("location")
                    if (location == null) {
                        // A success without a Location header cannot be continued, so it is
                        // reported as a create failure with errorCode 200, the body and the
                        // headers.
                        singleOfError(
                            GoogleDriveCreateFileException(
                                fileName = name,
                                errorCode = 200,
                                message = "data: ${networkingResult.data}\nheaders: ${networkingResult.headers}"
                            )
                        )
                    } else {
                        singleOf(GoogleDriveCreateFileResult(location))
                    }
                }
                is NetworkingResult.HttpError -> {
                    when(networkingResult.statusCode) {
                        401 -> singleOfError(RemoteStorageAuthException("statusCode: ${networkingResult.statusCode} ${networkingResult.data}"))
                        403 -> {
                            // Only the first entry's reason in the parsed error body decides the
                            // branch.
                            val response = parse(GoogleDriveErrorResponse.serializer(), networkingResult.data)
                            val reason = response.error.errors.firstOrNull()?.reason
                            when (reason) {
                                "insufficientPermissions" -> singleOfError(RemoteStorageAuthException("Google Drive Authentication error: insufficient permissions"))
                                "userRateLimitExceeded" -> singleOfError(GoogleDriveCreateFileException(fileName = name, errorCode = networkingResult.statusCode, message = networkingResult.data))
                                else -> singleOfError(
                                    GoogleDriveCreateFileException(fileName = name, errorCode = networkingResult.statusCode, message = networkingResult.data)
                                        .apply { logException(this) }
                                )
                            }
                        }
                        else -> singleOfError(
                            GoogleDriveCreateFileException(fileName = name, errorCode = networkingResult.statusCode, message = networkingResult.data)
                                .apply { logException(this) }
                        )
                    }
                }
                is NetworkingResult.Error -> singleOfError(NetworkingException(CREATE_FILE_URL, networkingResult.message))
            }
        }
    }

    /**
     * Sends the file to the resumable session URL. On success, the response JSON's "id" field
     * becomes the DriveId, and getValue throws if that field is absent.
     */
    override fun upload(uploadUrl: String, file: File): Single<DriveId> {
        return getAccessToken().flatMap { accessToken ->
            val authorizationHeader = "Bearer $accessToken"
            // Logs only that a token arrived, never the token itself.
            loge { "GoogleDriveApiRESTImpl upload: got accessToken" }
            singleFromCoroutine { networking.upload(
                url = uploadUrl,
                file = file,
                headers = mapOf("Authorization" to authorizationHeader)
            ) }
        }.flatMap {
            when (it) {
                is NetworkingResult.Success -> {
                    val id = JSON.parseToJsonElement(it.data)
                        .jsonObject.getValue("id")
                        .jsonPrimitive.content
                    singleOf(DriveId(id))
                }
                is NetworkingResult.Error -> singleOfError(NetworkingException(uploadUrl, it.message))
                is NetworkingResult.HttpError -> {
                    when (it.statusCode) {
                        401 -> singleOfError(RemoteStorageAuthException("statusCode: ${it.statusCode} ${it.data}"))
                        // Every 403 here maps to DriveOutOfStorageException without inspecting the
                        // response body.
                        403 -> singleOfError(DriveOutOfStorageException())
                        else -> singleOfError(
                            GoogleDriveUploadFileException(
                                uploadUrl = uploadUrl,
                                errorCode = it.statusCode,
                                message = it.data
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * Deletes a file by id. A 404 completes normally, so deleting a file that is already gone
     * succeeds.
     */
    override fun delete(driveId: String): Completable {
        return getAccessToken().flatMapCompletable { accessToken ->
            val url = "https://www.googleapis.com/drive/v3/files/$driveId"
            val accessHeader = "Bearer $accessToken"
            singleFromCoroutine { networking.delete(url, mapOf("Authorization" to accessHeader)) }
                .flatMapCompletable {
                    when (it) {
                        is NetworkingResult.Success -> completableOfEmpty()
                        is NetworkingResult.Error -> completableOfError(
                            NetworkingException(
                                "https://www.googleapis.com/drive/v3/files/fileId?fileId=$driveId",
                                it.message
                            )
                        )
                        is NetworkingResult.HttpError -> {
                            when (it.statusCode) {
                                401 -> completableOfError(RemoteStorageAuthException("statusCode: ${it.statusCode} ${it.data}"))
                                404 -> {
                                    // file not found: treat as already deleted
                                    completableOfEmpty()
                                }
                                403 -> {
                                    // Uses a plain substring test on the raw body rather than
                                    // parsing the error JSON as createPhotoFile does.
                                    if (it.data.contains("insufficientPermissions"))  completableOfError(RemoteStorageAuthException("Google Drive error: insufficientPermissions"))
                                    else completableOfError(GoogleDriveDeleteFileException(driveId, it.statusCode, it.data))
                                }
                                else -> {
                                    completableOfError(GoogleDriveDeleteFileException(driveId, it.statusCode, it.data))
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Searches appDataFolder for an exact name match and asks only for id, name and size. The name
     * is placed between URL-encoded quotes. For example, "backup.db" yields q=name = 'backup.db'.
     * Only the first match is used, and an empty list completes the Maybe empty.
     */
    override fun getByFileName(name: String): Maybe<DriveFileInfo> {
        return getAccessToken().flatMapMaybe { accessToken ->
            val url = "https://www.googleapis.com/drive/v3/files?" +
                    "q=name+%3d+%27" + name + "%27&fields=files%28id%2C%20name%2C%20size%29&spaces=appDataFolder"
            val authorizationHeader = "Bearer $accessToken"
            singleFromCoroutine { networking.get(
                url = url,
                headers = mapOf("Authorization" to authorizationHeader)
            ) }.flatMapMaybe {
                when (it) {
                    is NetworkingResult.Success -> {
                        // firstOrNull gives null on no match, which toMaybeNotNull turns into an
                        // empty Maybe. The result is then mapped to DriveFileInfo(size, id) and
                        // widened to a nullable Single so the log runs for both outcomes. Finally
                        // notNull turns it back into a Maybe that is empty when nothing matched. A
                        // missing size or id field makes getValue throw.
                        JSON.parseToJsonElement(it.data)
                            .jsonObject.getValue("files").jsonArray.firstOrNull()?.jsonObject.toMaybeNotNull()
                            .map { info ->
                                DriveFileInfo(
                                    (info.getValue("size").jsonPrimitive.long),
                                    info.getValue("id").jsonPrimitive.content
                                )
                            }
                            .asSingleOfNullable()
                            .doOnBeforeSuccess { driveInfo ->
                                loge { "GoogleDriveApiRESTImpl getByFileName: driveInfo: $driveInfo" }
                            }
                            .notNull()
                    }
                    is NetworkingResult.HttpError -> {
                        // Only 401 is singled out; every other status becomes a search exception
                        // carrying the status and body.
                        when(it.statusCode) {
                            401 -> maybeOfError(RemoteStorageAuthException("statusCode: ${it.statusCode} ${it.data}"))
                            else -> maybeOfError(
                                GoogleDriveSearchFileException(
                                    name, errorCode = it.statusCode, message = it.data
                                )
                            )
                        }
                    }
                    is NetworkingResult.Error -> {
                        maybeOfError(NetworkingException(url, it.message))
                    }
                }
            }
        }

    }


    /**
     * Subscribes to the token request on the main scheduler and moves everything downstream onto
     * the ios scheduler. As a result, the networking calls and response parsing in every method
     * run off the main scheduler.
     */
    private fun getAccessToken() = accessTokenProvider.getAccessToken().subscribeOn(DI.schedulers.main).observeOn(DI.schedulers.ios)
    companion object {
        // The resumable-upload endpoint that createPhotoFile posts file metadata to. It is also
        // the URL placed in NetworkingException when that post fails at the transport level.
        private const val CREATE_FILE_URL = "https://www.googleapis.com/upload/drive/v3/files?uploadType=resumable"
    }
}

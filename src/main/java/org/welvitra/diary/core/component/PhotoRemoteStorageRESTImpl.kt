/*
 * Stores photo files in the Drive app-data folder through the Drive REST client, wrapping each
 * blocking request in Reaktive streams. Every public operation first obtains a Drive client from
 * the provider, then runs its request and turns failures into result values. Uploads yield an
 * UploadResult, downloads yield a DownloadFileStatus stream, and searches yield an empty Maybe
 * when nothing matches. Deletion goes by Drive id when the spec has one, and otherwise by the same
 * name query that searching uses.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.singleOf
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.HttpResponseException
import com.google.api.client.http.InputStreamContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList

import component.backupAndRestore.DownloadFileSpec
import component.backupAndRestore.DriveFileInfo

import data.Percentage

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.StoreDeleteSpec
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable

class PhotoRemoteStorageRESTImpl(
    val driveClientProvider: DriveClientProvider,
    val environment: Environment
) : PhotoRemoteStorage {

    /**
     * Only the create call is wrapped in retry(3), so a failing request is tried up to three more
     * times before onErrorReturn maps the last error. Errors from getDriveClient are not retried
     * but are still mapped.
     */
    override fun upload(file: File, fileName: String): Single<UploadResult> =
        driveClientProvider.getDriveClient().flatMap { drive ->
               singleFromFunction<UploadResult> {
                   val driveFile = com.google.api.services.drive.model.File()
                   driveFile.name = fileName
                   driveFile.parents = listOf(APP_FOLDER)
                   val mediaContent = InputStreamContent("image/*", FileInputStream(file))
                   // setFields("id") trims the response to the id, which is all that Success
                   // carries.
                   val executed = drive.files().create(driveFile, mediaContent).setFields("id").execute()
                   UploadResult.Success(executed.id)
               }.retry(3)
        }
            .onErrorReturn { t ->
                loge {  "Upload error, throwable: $t"  }
                when {
                    // GoogleJsonResponseException is an HttpResponseException and so an
                    // IOException, so this branch must stay ahead of the IOException one. Running
                    // out of quota is detected only by this substring of the exception text. Any
                    // other JSON error becomes Other.
                    t is GoogleJsonResponseException -> {
                        val errorMessage = t.toString()
                        if (errorMessage.contains("The user's Drive storage quota has been exceeded")) {
                            UploadResult.Error.OutOfStorage()
                        } else {
                            UploadResult.Error.Other(t)
                        }
                    }
                    t is IOException -> UploadResult.Error.IO(t.message)
                    // Reached only for a throwable that is not an IOException. A null message
                    // becomes an empty string.
                    t is NetworkingException -> UploadResult.Error.Connection(t.message ?: "")
                    else -> UploadResult.Error.Other(t)
                }
            }
            .doOnBeforeSuccess { uploadResult ->
                loge {  "Upload result: $uploadResult file: $fileName"  }
            }

    /**
     * A non-null driveId deletes that single file. A null one falls back to deleting every file
     * whose name matches fileName.
     */
    override fun delete(spec: StoreDeleteSpec): Completable =
        driveClientProvider.getDriveClient().flatMapCompletable { drive ->
            spec.driveId?.let { deleteById(drive, it) } ?: deleteFileByTitle(spec.fileName)
        }

    private fun deleteById(drive: Drive, driveId: String): Completable =
       completableFromFunction {
           try {
               drive.files().delete(driveId).execute()
           } catch (e: GoogleJsonResponseException) {
               // A 404 is logged and swallowed, so deleting a file that is already gone still
               // completes. Any other status is rethrown and fails the Completable.
               when (e.statusCode) {
                   404 -> {
                       loge {  "deleteById, file not found: $driveId"  }
                   }
                   else -> throw e
               }
           }
       }

    /**
     * The first listed entry with exactly this name and a non-null id wins. If there is no such
     * entry, the Maybe completes empty.
     */
    override fun searchFile(fileName: String): Maybe<DriveFileInfo> =
        queryByTitle(fileName).flatMapMaybe { fileList ->
            fileList.files.firstOrNull { it.name == fileName && it.id != null }
                ?.let {
                    loge {  "size = ${it.getSize()}"  }
                    maybeOf(DriveFileInfo(it.getSize(), it.id!!))
                }
                ?: maybeOfEmpty()
        }

    /**
     * The stream emits OnProgress(zero) first and then exactly one Done status. Request failures
     * are turned into Done.Error values instead of erroring the stream.
     */
    override fun downloadFile(spec: DownloadFileSpec): Observable<DownloadFileStatus> =
        driveClientProvider.getDriveClient().flatMapCompletable { drive ->
            completableFromFunction {
                loge {  "PhotoRemoteStorageRESTImpl downloadFile: start: ${spec.resourceId}"  }
                // use closes the output stream even when the download throws.
                FileOutputStream(spec.fileToWrite).use { out ->
                    drive.files().get(spec.resourceId).executeMediaAndDownloadTo(out)
                }
                loge {  "PhotoRemoteStorageRESTImpl downloadFile: done: ${spec.resourceId}"  }
            }
        }
            .asSingle(DownloadFileStatus.Done.Success(spec.fileToWrite))
            .onErrorReturn { throwable ->
                when {
                    throwable is HttpResponseException -> {
                        when {
                            // Only a 404 becomes NotFound. Every other HTTP status becomes Other.
                            throwable.statusCode == 404 -> DownloadFileStatus.Done.Error.NotFound(spec)
                            else -> DownloadFileStatus.Done.Error.Other(throwable)
                        }
                    }
                    throwable is RemoteStorageAuthException -> {
                        DownloadFileStatus.Done.Error.Auth(throwable.message ?: "")
                    }
                    else -> DownloadFileStatus.Done.Error.Other(throwable)
                }
            }
            .asObservable<DownloadFileStatus>()
            .startWithValue(DownloadFileStatus.OnProgress(Percentage.zero()))

    /**
     * Nothing is deleted when there are too many matches. For example, four files sharing the
     * title raise RemoteStorageOperationException, while three matches are all deleted.
     */
    private fun deleteFileByTitle(title: String) =
        queryByTitle(title).map { result ->
            val incompleteSearch = result.files.size > 3
            if (incompleteSearch) {
                throw RemoteStorageOperationException("Too many result from searching titleFieldText: $title")
            }
            result
        }.flatMapCompletable {
            it.files.toIterableObservable().flatMapCompletable {
                // A fresh client is requested for each matched file's delete.
                driveClientProvider.getDriveClient().flatMapCompletable { drive ->
                    completableFromFunction {
                        drive.files().delete(it.id).execute()
                    }
                }
            }
        }


    private fun queryByTitle(title: String): Single<FileList> =
        driveClientProvider.getDriveClient().flatMap { driveService ->
            // Escape backslashes and quotes for the Drive query syntax
            val escapedTitle = title.replace("\\", "\\\\").replace("'", "\\'")
            // The request runs synchronously inside the flatMap, and its result is wrapped with
            // singleOf. A title of O'Brien is sent as name='O\'Brien'. Results are limited to the
            // app-data space, and the fields requested are exactly the id, name and size read by
            // searchFile and by deletion.
            val result = driveService.files().list()
                .setQ("name='$escapedTitle'")
                .setSpaces(APP_FOLDER)
                .setFields("files(id, name, size)")
                .execute()
            loge { "queryByTitle returned, size = ${result.files.size} ${result.incompleteSearch}" }
            singleOf(result)
        }

    companion object {
        /**
         * Used both as the parent of uploaded files and as the space searched by queryByTitle, so
         * the two stay consistent.
         */
        const val APP_FOLDER = "appDataFolder"
    }

}

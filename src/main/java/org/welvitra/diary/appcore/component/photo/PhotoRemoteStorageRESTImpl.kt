/*
 * Stores photo files in the Google Drive app data folder through the Drive REST client, with each
 * blocking request wrapped in an RxJava Single, Maybe, Completable or Observable. Every public
 * operation first gets a Drive client from driveClientProvider and runs its request inside that
 * stream, so nothing is sent until the result is subscribed to. Title lookups share queryByTitle,
 * which searches only the app data space. Deletes use known Drive ids where given and fall back to
 * title searches. Downloads report progress as a status stream instead of failing.
 */
package org.welvitra.diary.appcore.component.photo

import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.InputStreamContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.RemoteStorageOperationException
import org.welvitra.diary.appcore.data.photo.DownloadFileSpec
import org.welvitra.diary.appcore.data.photo.DownloadFileStatus
import org.welvitra.diary.appcore.data.photo.DriveFileInfo
import org.welvitra.diary.appcore.data.photo.StoreDeleteSpec
import org.welvitra.diary.appcore.data.sync.DriveClientProvider
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toThumbnailTitleFromOriginalTitle
import java.io.FileOutputStream
import java.io.InputStream

class PhotoRemoteStorageRESTImpl(val driveClientProvider: DriveClientProvider,
                                 val environment: Environment): PhotoRemoteStorage {
    companion object {
        /**
         * Drive's alias for the app-private folder, used both as a parent id when creating or
         * moving files and as the search space in queries.
         */
        const val APP_FOLDER = "appDataFolder"
    }

    override fun upload(inputStream: InputStream, fileName: String): Single<DriveId> =
            driveClientProvider.getDriveClient()
                    .flatMap {
                        Single.fromCallable {
                            // File's metadata.
                            val fileMetaData = File()
                            fileMetaData.name = fileName
                            fileMetaData.parents = listOf<String>(APP_FOLDER)

                            // Send the request to the API.
                            val createFileHub = it.files().create(fileMetaData, InputStreamContent("image/*", inputStream))
                            createFileHub.fields = "id"
                            val result = createFileHub.execute()
                            DriveId(result.id)
                        }
                    }
                    .doOnSuccess { loge { "Upload success, file: ${fileName}, driveId = $it" } }


    override fun delete(spec: StoreDeleteSpec): Completable =
        driveClientProvider.getDriveClient().flatMapCompletable {
            // The original is deleted first, and the thumbnail only after it completes, so a
            // failed original delete skips the thumbnail. Without ids, the thumbnail title is
            // derived from spec.fileName.
            val deleteOriginalOperation: Completable = if (spec.driveId != null) deleteById(it, spec.driveId) else deleteByTitle(spec.fileName)
            deleteOriginalOperation.andThen(
                        if (spec.thumbnailDriveId != null) deleteById(it, spec.thumbnailDriveId )
                            else deleteByTitle(spec.fileName.toThumbnailTitleFromOriginalTitle())
                    )
        }

    override fun searchFile(fileName: String): Maybe<DriveFileInfo> {
        return queryByTitle(fileName).flatMapMaybe { fileList ->
            val fileNullable = fileList.files.firstOrNull {taget -> taget.name == fileName && taget.id != null }
            if (fileNullable != null) {
                loge {"size = ${fileNullable.size}"}
                // size is present only because queryByTitle asks for it in its field list.
                Maybe.just(DriveFileInfo(fileNullable.size.toLong(), fileNullable.id))
            } else Maybe.empty<DriveFileInfo>()
        }
    }

    /**
     * Emits Start first, then either Success with the target file or Error with the throwable.
     * onErrorReturn also turns a failure to get the client into an Error item, so the Observable
     * does not end with onError.
     */
    override fun downloadFile(spec: DownloadFileSpec): Observable<DownloadFileStatus> =
        driveClientProvider.getDriveClient().flatMapCompletable {
            Completable.fromAction {
                loge { "PhotoRemoteStorageRESTImpl downloadFile: start: ${spec.resourceId}" }
                // Opening the stream creates or truncates the target file before any bytes arrive.
                // use closes it even when the download throws.
                FileOutputStream(spec.fileToWrite).use { out ->
                    it.files().get(spec.resourceId).executeMediaAndDownloadTo(out)
                }
                loge { "PhotoRemoteStorageRESTImpl downloadFile: done: ${spec.resourceId}" }
            }
        }. toSingleDefault<DownloadFileStatus>(DownloadFileStatus.Success(spec.fileToWrite))
                .onErrorReturn {
             DownloadFileStatus.Error(it)
                }
                .toObservable()
                .startWith(DownloadFileStatus.Start)

    /**
     * Returns true when the file already had the app folder as a parent, and false when it had to
     * be moved there.
     */
    override fun checkIfInAppDataFolderAndMoveIfNot(photoId: String, fileName: String, driveId: String): Single<Boolean> =
            driveClientProvider.getDriveClient().flatMap { drive ->
                Single.fromCallable {
                    val driveFile = drive.files().get(driveId).setFields("parents").execute()
                        ?: throw IllegalArgumentException("checkIfInAppDataFolderAndMoveIfNot driveFile null: $photoId $driveId")
                    val result = driveFile.parents?.contains(APP_FOLDER) ?: false
                    // Joins every current parent id with a trailing comma, so parents [A, B]
                    // become "A,B,".
                    val previousParents = StringBuilder()
                    driveFile.parents?.forEach {
                        previousParents.append(it).append(',')
                    }
                    loge {
                        "PhotoRemoteStorageRESTImpl checkIfInAppDataFolderAndMoveIfNot: in appFolder: $result \n" +
                                "$driveId \n" +
                                "parents: ${driveFile.parents}"
                    }
                    if (!result) {
                        // A null content makes this a metadata-only update. It removes all
                        // previous parents and adds the app folder in one request.
                        val update = drive.files().update(driveId, null)
                        update.removeParents = previousParents.toString()
                        update.addParents = APP_FOLDER
                        update.setFields("id, parents").execute()
                    }
                    result
                }
            }

    /**
     * A 404 is logged and treated as done, so deleting a file that is already gone completes. Any
     * other API error is rethrown and fails the Completable.
     */
    private fun deleteById(drive: Drive, id: String): Completable{
        return Completable.fromAction {
            try {
                drive.files().delete(id).execute()
            }
            catch (e: GoogleJsonResponseException) {
                if (e.statusCode == 404) loge {"deleteById, file not found: $id"}
                else throw e
            }
        }
    }

        /**
         * More than three matches throws instead of deleting. Zero matches completes without any
         * request. Each match gets its own delete with a fresh client, and any failure, 404
         * included, fails the whole Completable.
         */
        private fun deleteByTitle(title: String): Completable =
                queryByTitle(title)
                   .map { if (it.files.size > 3) {
                       throw RemoteStorageOperationException("Too many result from searching titleFieldText: $title")
                   }
                       else it
                   }
                       .flatMapCompletable {
                           Observable.fromIterable(it.files).flatMapCompletable { driveFile ->
                               driveClientProvider.getDriveClient()
                                       .flatMapCompletable{ driveService ->
                                           Completable.fromAction { driveService.files().delete(driveFile.id).execute() }
                                       }
                           }
                       }

  private fun queryByTitle(title: String): Single<FileList> =
            driveClientProvider.getDriveClient().flatMap { driveService ->
        // Escape backslashes and quotes so the title stays a literal inside the Drive query
        val escapedTitle = title.replace("\\", "\\\\").replace("'", "\\'")
        // Searches only the app data space and asks for just id, name and size per file.
        val result: FileList = driveService.files().list()
                    .setQ("name='$escapedTitle'")
                    .setSpaces(APP_FOLDER)
                    .setFields("files(id, name, size)")
                    .execute()
                // incompleteSearch is logged because the list may not hold every match when it is
                // true.
                loge { "queryByTitle returned, size = ${result.files.size} ${result.incompleteSearch}" }
                Single.just(result)
            }

    /**
     * The alias is not a real folder id, so this creates an empty file in the app folder and reads
     * its parent to learn the id. Each call leaves another emptyFile.txt behind.
     */
    override fun getAppFolderId(): Single<String> =
            driveClientProvider.getDriveClient().flatMap {driveService ->
                loge {"PhotoRemoteStorageRESTImpl getAppFolderId: "}
                Single.fromCallable {
                    val fileMetaData = File()
                    fileMetaData.name = "emptyFile.txt"
                    fileMetaData.parents = listOf(APP_FOLDER)
                    val createFileHub = driveService.files().create(fileMetaData)
                    createFileHub.fields = "id, parents"
                    val file: File = createFileHub.execute()
                    loge {"PhotoRemoteStorageRESTImpl getAppFolderId: parent: ${file.parents}"}
                    file.parents.first()
                }
            }

    override fun getPhotoFolderId(driveId: String): Single<String> =
            driveClientProvider.getDriveClient().flatMap { driveService ->
                Single.fromCallable {
                    val file = driveService.files().get(driveId).setFields("parents").execute()
                    // Returns only the first parent of a file that has several, and throws if the
                    // list is empty.
                    file.parents.first()
                }
            }

}

package org.welvitra.diary.core.component

import component.backupAndRestore.DownloadFileSpec
import component.platform.FileHelper
import java.io.File
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.FileStorage
import org.welvitra.diary.core.data.repository.StoreDeleteSpec
import value.RemoteStorageId

/**
 * Puts a local photo store and a remote store behind the FileStorage interface, passing most calls
 * straight through to one of them. Deletion touches both stores. Downloads write into the local
 * media file named by the caller.
 */
class FileStorageImpl constructor(
    val localStorage: PhotoLocalStorage,
    val remoteStorage: PhotoRemoteStorage,
    val fileHelper: FileHelper,
    val preferences: Preferences,
) : FileStorage {

    override val providerDisplayName: String
        get() = remoteStorage.providerDisplayName

    override suspend fun storeFileLocally(fromFile: File, fileName: String): File {
        return localStorage.addMediaFile(fromFile, fileName)
    }

    override suspend fun getUsableLocalFile(fileName: String): File? {
        return localStorage.getUsableFile(fileName)
    }

    /**
     * The local copy is deleted first. The remote delete runs only when the spec has a
     * remoteStorageId, so files that were never uploaded skip it.
     */
    override suspend fun deleteFile(spec: StoreDeleteSpec) {
        localStorage.deleteMediaFile(spec)
        spec.remoteStorageId?.let { remoteStorage.delete(it) }
    }

    override suspend fun upload(file: File, asset: String): UploadResult {
        return remoteStorage.upload(file, asset)
    }

    override fun getLocalFileUncheckedBlocking(fileName: String): File {
        return localStorage.getMediaFileUnchecked(fileName)
    }

    /**
     * The destination comes from getMediaFileUnchecked for toFileName and is paired with the
     * remote id. Progress is returned as a flow of DownloadFileStatus.
     */
    override fun getRemoteFile(toFileName: String, id: RemoteStorageId): Flow<DownloadFileStatus> {
        return remoteStorage.downloadFile(DownloadFileSpec(localStorage.getMediaFileUnchecked(toFileName), id))
    }


}

/*
 * Downloads one remote file through the file storage repository: run collects the status flow from
 * getRemoteFile, skips statuses that are not Done and suspends until the first Done arrives, and
 * runIgnoreError reduces that Done to its file.
 */
package org.welvitra.diary.appcore.business.operation

import java.io.File

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.DownloadFileStatus

import value.RemoteStorageId

class DownloadFileOperation(
        val fileName: String,
        val remoteStorageId: RemoteStorageId,
        val repositories: Repositories
) {
    /**
     * Waits for the remote file download to finish and returns its final status.
     */
    suspend fun run(): DownloadFileStatus.Done = repositories.fileStorage.getRemoteFile(fileName, remoteStorageId)
            .filterIsInstance<DownloadFileStatus.Done>()
            .first()

    suspend fun runIgnoreError(): File? = run().let {
        // Any Done other than Success gives null, so callers cannot tell which outcome occurred.
        when(it) {
            is DownloadFileStatus.Done.Success -> it.file
            else -> null
        }
    }
}

package org.welvitra.diary.core.component.demo

import component.backupAndRestore.DownloadFileSpec
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import value.RemoteStorageId

/**
 * Photo remote storage used in demo mode. Remote deletion is a no-op;
 * uploads fail with [DemoModeException]; downloads emit nothing.
 */
class DemoPhotoRemoteStorage : PhotoRemoteStorage {

    override val providerDisplayName: String = "storage"

    /**
     * Returned as an error result rather than thrown, unlike the demo purchase flow.
     */
    override suspend fun upload(file: File, asset: String): UploadResult =
        UploadResult.Error.Other(DemoModeException())

    override suspend fun delete(id: RemoteStorageId) {
        // no-op
    }

    /**
     * Completes at once without emitting any status.
     */
    override fun downloadFile(spec: DownloadFileSpec): Flow<DownloadFileStatus> = emptyFlow()
}

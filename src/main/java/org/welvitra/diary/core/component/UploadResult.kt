/*
 * Models how an upload ended: Success holds the RemoteStorageId, and the sealed Error subclasses
 * separate failure kinds so a when over UploadResult can be exhaustive.
 */
package org.welvitra.diary.core.component

import operation.DriveOutOfStorageException
import value.RemoteStorageId

sealed class UploadResult {
    data class Success(val remoteStorageId: RemoteStorageId): UploadResult()
    sealed class Error : UploadResult() {
        data class FileNotFound(val originalDevice: String): Error()
        /**
         * Defaults to a new DriveOutOfStorageException, so OutOfStorage() can be built without
         * passing one.
         */
        data class OutOfStorage(val exception: DriveOutOfStorageException = DriveOutOfStorageException()): Error()
        data class IO(val message: String?): Error()
        data class Connection(val message: String): Error()
        data class FileTooLarge(
            val filePath: String,
            val fileSizeBytes: Long,
            val maxSizeBytes: Long,
            val assetId: String
        ): Error()
        data class Other(val error: Throwable): Error()
    }
}

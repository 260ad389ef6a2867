// Stand-in for Play services Drive's com.google.android.gms.drive.DriveFolder (play-services-drive is not served).
package com.google.android.gms.drive

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Result
import com.google.android.gms.drive.query.Query

/**
 * Queries and creates children; has no createFolder, unlike Drive's interface.
 */
interface DriveFolder {
    fun queryChildren(client: GoogleApiClient, query: Query): PendingResult<DriveApi.MetadataBufferResult>

    fun createFile(client: GoogleApiClient, changeSet: MetadataChangeSet, contents: DriveContents): PendingResult<DriveFileResult>

    interface DriveFileResult : Result {
        val driveFile: DriveFile
    }
}

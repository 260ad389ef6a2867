// Stand-in for Play services Drive's com.google.android.gms.drive.DriveApi (play-services-drive is not served).
package com.google.android.gms.drive

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Result

/**
 * Only three requests exist here; the real DriveApi also has query and requestSync.
 */
interface DriveApi {
    fun fetchDriveId(client: GoogleApiClient, resourceId: String): PendingResult<DriveIdResult>

    fun newDriveContents(client: GoogleApiClient): PendingResult<DriveContentsResult>

    fun getAppFolder(client: GoogleApiClient): DriveFolder

    interface DriveIdResult : Result {
        val driveId: DriveId
    }

    interface DriveContentsResult : Result {
        val driveContents: DriveContents
    }

    interface MetadataBufferResult : Result {
        val metadataBuffer: MetadataBuffer
    }
}

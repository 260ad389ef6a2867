// Stand-in for Play services Drive's com.google.android.gms.drive.Drive (play-services-drive is not served).
package com.google.android.gms.drive

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.drive.query.Query

/**
 * The Drive Android API, which Google has turned off. [API] has no client to build, so a
 * GoogleApiClient built with it fails in build() (UnsupportedOperationException from the served
 * builder); every request through [DriveApi] answers with a failed status
 * (CommonStatusCodes.API_NOT_CONNECTED). The scopes are Google sign-in's Drive scopes.
 */
object Drive {
    @JvmField
    val API: Api<Api.ApiOptions.NoOptions> =
        Api("Drive.API", object : Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {}, Api.ClientKey<Api.Client>())

    @JvmField
    val SCOPE_FILE = Scope("https://www.googleapis.com/auth/drive.file")

    @JvmField
    val SCOPE_APPFOLDER = Scope("https://www.googleapis.com/auth/drive.appdata")

    @JvmField
    val DriveApi: DriveApi = UnavailableDriveApi

    private object UnavailableDriveApi : DriveApi {
        override fun fetchDriveId(client: GoogleApiClient, resourceId: String): PendingResult<DriveApi.DriveIdResult> = failed()

        override fun newDriveContents(client: GoogleApiClient): PendingResult<DriveApi.DriveContentsResult> = failed()

        override fun getAppFolder(client: GoogleApiClient): DriveFolder = UnavailableFolder
    }

    private object UnavailableFolder : DriveFolder {
        override fun queryChildren(client: GoogleApiClient, query: Query): PendingResult<DriveApi.MetadataBufferResult> = failed()

        override fun createFile(client: GoogleApiClient, changeSet: MetadataChangeSet, contents: DriveContents): PendingResult<DriveFolder.DriveFileResult> = failed()
    }

    /** The answer to every Drive request: a failed status and no data. */
    private class FailedResult : DriveApi.DriveIdResult, DriveApi.DriveContentsResult, DriveApi.MetadataBufferResult, DriveFolder.DriveFileResult {
        private val status = Status(CommonStatusCodes.API_NOT_CONNECTED, "The Drive Android API is not available")

        override fun getStatus(): Status = status
        override val driveId: DriveId get() = noData()
        override val driveContents: DriveContents get() = noData()
        override val metadataBuffer: MetadataBuffer get() = noData()
        override val driveFile: DriveFile get() = noData()

        private fun noData(): Nothing = throw IllegalStateException("A failed Drive request has no data: $status")
    }

    private fun <R : com.google.android.gms.common.api.Result> failed(): PendingResult<R> {
        @Suppress("UNCHECKED_CAST")
        return PendingResults.immediatePendingResult(FailedResult() as R)
    }
}

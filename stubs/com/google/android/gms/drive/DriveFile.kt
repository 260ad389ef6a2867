// Stand-in for Play services Drive's com.google.android.gms.drive.DriveFile (play-services-drive is not served).
package com.google.android.gms.drive

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status

/**
 * Open and delete a Drive file; has no MODE_READ_WRITE, unlike Drive.
 */
interface DriveFile {
    fun open(client: GoogleApiClient, mode: Int, listener: DownloadProgressListener?): PendingResult<DriveApi.DriveContentsResult>

    fun delete(client: GoogleApiClient): PendingResult<Status>

    interface DownloadProgressListener {
        fun onProgress(bytesDownloaded: Long, bytesExpected: Long)
    }

    companion object {
        const val MODE_READ_ONLY = 0x10000000
        const val MODE_WRITE_ONLY = 0x20000000
    }
}

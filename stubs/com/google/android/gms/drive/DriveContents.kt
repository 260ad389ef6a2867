// Stand-in for Play services Drive's com.google.android.gms.drive.DriveContents (play-services-drive is not served).
package com.google.android.gms.drive

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import java.io.InputStream
import java.io.OutputStream

/**
 * Declares the two streams and commit with options; has no discard, unlike Drive's interface.
 */
interface DriveContents {
    val inputStream: InputStream
    val outputStream: OutputStream

    fun commit(client: GoogleApiClient, changeSet: MetadataChangeSet?, options: ExecutionOptions): PendingResult<Status>
}

// Stand-in for Play services Drive's com.google.android.gms.drive.Metadata (play-services-drive is not served).
package com.google.android.gms.drive

/** What Drive knows of one file. */
interface Metadata {
    val title: String
    val fileSize: Long
    val driveId: DriveId
}

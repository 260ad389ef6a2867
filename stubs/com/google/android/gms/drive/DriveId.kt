// Stand-in for Play services Drive's com.google.android.gms.drive.DriveId (play-services-drive is not served).
package com.google.android.gms.drive

interface DriveId {
    val resourceId: String

    fun asDriveFile(): DriveFile
}

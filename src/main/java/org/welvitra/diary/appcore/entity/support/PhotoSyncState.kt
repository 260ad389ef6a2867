/*
 * Photo sync states, each tied to one int from 1 to 5: two waiting states and three failure
 * states. fromIntValue returns the matching object, or null for any other int such as 0 or 6, so
 * callers must handle a missing state rather than catch an exception.
 */
package org.welvitra.diary.appcore.entity.support

sealed class PhotoSyncState(val intValue: Int) {
    object WaitingForWifi: PhotoSyncState(WAITING_FOR_WIFI)
    object WaitingForDriveEvent: PhotoSyncState(WAITING_FOR_DRIVE_EVENT)
    object FailNoLocalFile: PhotoSyncState(FAIL_NO_LOCAL_FILE)
    object FailToUpload: PhotoSyncState(FAIL_TO_UPLOAD)
    object FailUnknown: PhotoSyncState(FAIL_UNKNOWN)


    companion object {
        fun fromIntValue(intValue: Int) = when(intValue) {
            WAITING_FOR_WIFI -> WaitingForWifi
            WAITING_FOR_DRIVE_EVENT -> WaitingForDriveEvent
            FAIL_NO_LOCAL_FILE -> FailNoLocalFile
            FAIL_TO_UPLOAD -> FailToUpload
            FAIL_UNKNOWN -> FailUnknown
            else -> null
        }

        const val WAITING_FOR_WIFI = 1
        const val WAITING_FOR_DRIVE_EVENT = 2
        const val FAIL_NO_LOCAL_FILE = 3
        const val FAIL_TO_UPLOAD = 4
        const val FAIL_UNKNOWN = 5
    }
}

/*
 * Maps each photo sync state to a fixed integer code and back, so a state can be stored as an Int
 * and read back as its singleton object. Each object passes its code to intValue, and fromIntValue
 * reverses that mapping.
 */
package org.welvitra.diary.entity

sealed class PhotoSyncState(val intValue: Int) {
    object WaitingForWifi: PhotoSyncState(WAITING_FOR_WIFI)
    object WaitingForDriveEvent: PhotoSyncState(WAITING_FOR_DRIVE_EVENT)
    object FailNoLocalFile: PhotoSyncState(FAIL_NO_LOCAL_FILE)
    object FailToUpload: PhotoSyncState(FAIL_TO_UPLOAD)
    object FailUnknown: PhotoSyncState(FAIL_UNKNOWN)

    companion object {
        /**
         * Any code outside 1 to 5 throws IllegalArgumentException instead of falling back to
         * FailUnknown.
         */
        fun fromIntValue(intValue: Int): PhotoSyncState = when(intValue) {
            WAITING_FOR_WIFI -> WaitingForWifi
            WAITING_FOR_DRIVE_EVENT -> WaitingForDriveEvent
            FAIL_NO_LOCAL_FILE -> FailNoLocalFile
            FAIL_TO_UPLOAD -> FailToUpload
            FAIL_UNKNOWN -> FailUnknown
            else -> throw IllegalArgumentException("photoSyncState for $intValue")
        }
        const val WAITING_FOR_WIFI = 1
        const val WAITING_FOR_DRIVE_EVENT = 2
        const val FAIL_NO_LOCAL_FILE = 3
        const val FAIL_TO_UPLOAD = 4
        const val FAIL_UNKNOWN = 5

    }
}

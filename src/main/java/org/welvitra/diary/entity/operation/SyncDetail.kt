/*
 * Summarises sync status. Photos count as all synced only when the wifi-waiting, drive-waiting and
 * failed counts are all zero.
 */
package org.welvitra.diary.entity.operation

data class SyncDetail(
        val lastSync: Long,
        val waitingForWifiPhotosCount: Int,
        val waitingForDrivePhotosCount: Int,
        val failedToSyncPhotosCount: Int
) {
    /**
     * Both flags are computed once from the constructor values when the object is created.
     */
    val allPhotosSynced: Boolean = waitingForWifiPhotosCount == 0 && waitingForDrivePhotosCount == 0 && failedToSyncPhotosCount == 0
    val hasFailedToSync: Boolean = failedToSyncPhotosCount > 0
}

/*
 * Immutable record of a photo's storage and sync fields, with nullable drive ids and ratio, plus
 * its sync state and deletion flag.
 */
package entity

import org.welvitra.diary.appcore.entity.support.PhotoSyncState

data class PhotoMigrationData(
        val storingSchema: Int,
        val driveId: String?,
        val thumbnailDriveId: String?,
        val synced: Boolean,
        val syncState: PhotoSyncState,
        val fromDevice: String,
        val ratio: Float?,
        val onDeleting: Boolean
)

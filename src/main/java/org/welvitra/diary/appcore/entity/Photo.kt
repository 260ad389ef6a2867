/*
 * Models a diary photo, with identity, timestamps, title, swatches and order from shared entity
 * interfaces, plus upload bookkeeping and remote drive ids. Derived flags combine isSync with
 * syncState to tell pending uploads from failed ones, and use drive-id presence to tell what can
 * be downloaded. getRemoteFileSpec uses those flags to choose which remote file to fetch.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.PhotoSyncState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.repository.RemoteFileSpec
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.core.extensionFunction.thumbnailTitle
import org.joda.time.DateTime

data class Photo(override var id: String = "empty",
                 override var dateCreated: DateTime = DateTime(),
                 override var dateLastChanged: DateTime = DateTime(),
                 override var title: String = "",
                 override var encryption: Boolean = false,
                 override var swatches: Swatch? = null,
                 override var order: Double = 0.0,
                 var syncState: PhotoSyncState = PhotoSyncState.WaitingForWifi,
                 var dateTaken: DateTime? = null,
                 var driveId: String? = null,
                 var thumbnailDriveId: String? = null,
                 var isSync: Boolean = false,
                 var lastTimeTryUploading: DateTime = DateTime(),
                 var fromDevice: String = "",
                 var schema: Int = 0,
                 var fixedUploadFolder: Boolean = true,
                 var onDeleting: Boolean = false,
                 var ratio: Float? = null,
                 var group: Int? = null): Entity, HasSwatches, Orderable {
    /**
     * Always false once isSync is set, whatever syncState still holds; true for exactly three
     * failure states.
     */
    val failedToSync: Boolean
        get() = !isSync && (syncState == PhotoSyncState.FailNoLocalFile || syncState == PhotoSyncState.FailToUpload || syncState == PhotoSyncState.FailUnknown)

    val waitingForDrive: Boolean
        get() = !isSync && syncState == PhotoSyncState.WaitingForDriveEvent

    /**
     * A ratio of 1.5 counts as landscape, while 1.0 (square) and a missing ratio do not.
     */
    val isLandscape: Boolean
        get() = ratio != null && ratio!! > 1f

    val waitingForWifi: Boolean
        get() = !isSync && syncState == PhotoSyncState.WaitingForWifi

    val downloadable: Boolean
        get() = driveId != null || thumbnailDriveId != null

    val thumbnailDownloadable: Boolean
        get() = thumbnailDriveId != null

    val originalDownloadable: Boolean
        get() = driveId != null

    /**
     * Data-class copy() gives a shallow copy with every constructor property carried over.
     */
    override fun clone(): Entity {
        return copy()
    }

    fun getRemoteFileSpec(preferThumbnail: Boolean): RemoteFileSpec? {
        // null if not sync
        return if(isSync) {
            // Uses the thumbnail only when asked and a thumbnail id exists; otherwise it takes the
            // full-size title and driveId.
            if(preferThumbnail && thumbnailDownloadable) RemoteFileSpec(thumbnailTitle(), thumbnailDriveId!!)
            else RemoteFileSpec(title, driveId!!)
        } else null
    }
}

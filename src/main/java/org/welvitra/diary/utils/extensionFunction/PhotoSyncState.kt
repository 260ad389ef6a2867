package org.welvitra.diary.utils.extensionFunction

import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.timeConsiderPhotoIsNew
import org.welvitra.diary.appcore.extensionFunction.timeConsiderShouldUploadAgain
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.models.Photo

// The same rules as the ObjectBox Photo's (appcore extensionFunction/Model.kt).

/** A blank fromDevice counts as this device; otherwise this device's id contains it. */
fun Photo.isFromThisDevice(): Boolean = fromDevice.let { it.isNullOrBlank() || it in Environment.deviceId }

/** Created less than 5 minutes ago. */
fun Photo.isNew(): Boolean = currentTime() - dateCreated < timeConsiderPhotoIsNew

/** The last upload try is more than a day old. */
fun Photo.shouldReupload(): Boolean = currentTime() - lastTimeTryUploading > timeConsiderShouldUploadAgain

/**
 * Not synced and not waiting for Wi-Fi (sync state 1) or for Drive (sync state 2): the photo
 * failed to sync, as QueryBuilder.failedToSyncPhotos selects them.
 */
fun Photo.isFailToSync(): Boolean = !isIsSync && syncState != Photo.SYNC_STATE_WAITING_FOR_WIFI && syncState != Photo.SYNC_STATE_WAITING_FOR_DRIVE_EVENT

/** Not synced and waiting for Drive (sync state 2), as QueryBuilder.waitingForDrivePhotos selects them. */
fun Photo.isWaitingForDrive(): Boolean = !isIsSync && syncState == Photo.SYNC_STATE_WAITING_FOR_DRIVE_EVENT

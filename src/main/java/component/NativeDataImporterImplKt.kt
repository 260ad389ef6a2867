/*
 * Prepares an extracted backup for import into local storage. resolveBackupDataFolder finds the
 * folder that holds firebase.json. adjustBackupItemForImport rewrites each backup entity so its
 * remote links, sync state and scheduler state suit this device and account.
 * shouldSaveImportedItem then decides whether that adjusted item replaces the local copy. Its
 * asset rules test the NotSynced and Ignored states and the remote ids that the adjustment sets.
 */
@file:JvmName("NativeDataImporterImplKt")

package component

import common.getName_
import common.getPath_

import component.platform.FileHelper
import component.platform.listFilesIfExist

import data.storingEntity.AssetStoringData
import data.storingEntity.JIFileStoringData
import data.storingEntity.SchedulerStoringData

import entity.EntityStoringData
import entity.support.asset.AssetSyncState
import entity.support.calendarPin.toInactive

import java.io.File

import org.welvitra.diary.appcore.entity.support.PhotoSyncState

/**
 * Checks three places in order and returns the first match: the root itself, then a firebase.json
 * inside each direct child, then a firebase.json among the root's own children. If none match, it
 * falls back to the root.
 */
suspend fun resolveBackupDataFolder(
    fileHelper: FileHelper,
    extractionRoot: File
): File {
    if (fileHelper.exist(File(extractionRoot, "firebase.json"))) {
        return extractionRoot
    }

    val children = fileHelper.listFilesIfExist(extractionRoot)
    children.forEach { child ->
        if (fileHelper.exist(File(child, "firebase.json"))) {
            return child
        }
    }

    val nestedFirebaseFile = children
        .firstOrNull { it.getName_() == "firebase.json" }
    if (nestedFirebaseFile != null) {
        // Drops the last 14 characters, which are "/firebase.json", so "/tmp/x/firebase.json"
        // becomes "/tmp/x". This only works when the path uses "/" as its separator.
        val nestedRoot = nestedFirebaseFile.getPath_().dropLast("/firebase.json".length)
        return File(nestedRoot)
    }

    return extractionRoot
}

/**
 * Only JIFile and asset items from a different cloud account are reset. They are kept unchanged
 * when the storage is the same and a remote id is still present. Scheduler items are deactivated
 * whatever the account, and every other item passes through unchanged.
 */
fun adjustBackupItemForImport(
    backupItem: EntityStoringData<*>,
    isTheSameCloudAccount: Boolean,
    isTheSameCloudStorage: Boolean,
    hasUsableLocalFile: Boolean,
    deviceId: String
): EntityStoringData<*> {
    return when {
        backupItem is JIFileStoringData && !isTheSameCloudAccount -> {
            // If migrationData is null the copy below keeps it null, so only the item wrapper is
            // recreated.
            if (isTheSameCloudStorage && backupItem.migrationData?.driveId != null) {
                backupItem
            } else {
                // Without a usable local file there is nothing to upload, so the photo is marked
                // FailNoLocalFile instead of waiting for wifi. deviceId becomes the photo's
                // fromDevice.
                backupItem.copy(
                    migrationData = backupItem.migrationData?.copy(
                        driveId = null,
                        thumbnailDriveId = null,
                        synced = false,
                        syncState = if (hasUsableLocalFile) {
                            PhotoSyncState.WaitingForWifi
                        } else {
                            PhotoSyncState.FailNoLocalFile
                        },
                        fromDevice = deviceId
                    )
                )
            }
        }

        backupItem is AssetStoringData && !isTheSameCloudAccount -> {
            if (isTheSameCloudStorage && (backupItem.remoteStorageId != null || backupItem.driveId != null)) {
                backupItem
            } else {
                // Clears both remote ids and stamps this device as originalDevice. A usable local
                // file makes the asset NotSynced, ready for upload; without one it becomes
                // Ignored.
                backupItem.copy(
                    driveId = null,
                    assetMetadata = backupItem.assetMetadata.copy(
                        originalDevice = deviceId
                    ),
                    syncState = if (hasUsableLocalFile) {
                        AssetSyncState.NotSynced
                    } else {
                        AssetSyncState.Ignored
                    },
                    remoteStorageId = null
                )
            }
        }

        // A null state stays null; otherwise the scheduler is imported inactive.
        backupItem is SchedulerStoringData -> {
            backupItem.copy(
                state = backupItem.state?.toInactive()
            )
        }

        else -> backupItem
    }
}

/**
 * Saves when there is no local copy or the backup is strictly newer by dateLastChanged. The later
 * rules only add cases where the timestamps are equal.
 */
fun shouldSaveImportedItem(
    localItem: EntityStoringData<*>?,
    adjustedBackupItem: EntityStoringData<*>,
    hasUsableLocalFile: Boolean
): Boolean {
    if (localItem == null) return true
    if (localItem.metaData.dateLastChanged < adjustedBackupItem.metaData.dateLastChanged) {
        return true
    }

    // Example: local asset Ignored at time 5, backup NotSynced at time 5, usable file present.
    // This returns true, so the copy that can now sync replaces the ignored one.
    if (
        hasUsableLocalFile &&
        adjustedBackupItem is AssetStoringData &&
        adjustedBackupItem.syncState == AssetSyncState.NotSynced &&
        (localItem as? AssetStoringData)?.syncState == AssetSyncState.Ignored &&
        localItem.metaData.dateLastChanged <= adjustedBackupItem.metaData.dateLastChanged
    ) {
        return true
    }

    // A backup asset that kept a remote id also wins over a local Ignored copy at an equal time,
    // even without a local file.
    if (
        adjustedBackupItem is AssetStoringData &&
        (adjustedBackupItem.remoteStorageId != null || adjustedBackupItem.driveId != null) &&
        (localItem as? AssetStoringData)?.syncState == AssetSyncState.Ignored &&
        localItem.metaData.dateLastChanged <= adjustedBackupItem.metaData.dateLastChanged
    ) {
        return true
    }

    // In every remaining case, including other ties, the local copy is kept.
    return false
}

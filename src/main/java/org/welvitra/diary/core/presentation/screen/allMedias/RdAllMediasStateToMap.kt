/*
 * Flattens the all-medias render state into a string-keyed map; nested values become maps through
 * their own toMap, and the asset list becomes a list of maps.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import presentation.communication.renderData.toMap

fun RDAllMediasState.toMap(): Map<String, Any?> =
    mapOf(
        "photosViewId" to photosViewId.toMap(),
        "notSyncedAssets" to notSyncedAssets.map { it.toMap() },
        "notifyNoInternet" to notifyNoInternet,
        "notifyUploadError" to notifyUploadError?.toMap(),
        "notifyDriveOutOfStorage" to notifyDriveOutOfStorage,
        "autoBackupOnWifiOnly" to autoBackupOnWifiOnly,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )

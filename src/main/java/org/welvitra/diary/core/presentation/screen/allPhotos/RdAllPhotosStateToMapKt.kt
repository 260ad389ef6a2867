/*
 * Flattens an RDAllPhotosState into a map with string keys. Nested render data goes through its
 * own toMap, and null errors stay as null values.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import presentation.communication.renderData.toMap

fun RDAllPhotosState.toMap(): Map<String, Any?> {
	return mapOf(
			"notSyncedPhotos" to notSyncedPhotos.map { it.toMap() },
			"uploadingPhotos" to uploadingPhotos,
			"notifyNoInternet" to notifyNoInternet,
			"notifyUploadError" to notifyUploadError?.toMap(),
			"notifyDriveOutOfStorage" to notifyDriveOutOfStorage,
			"autoBackupOnWifiOnly" to autoBackupOnWifiOnly,

			"renderContent" to renderContent,
			"finished" to finished,
			"progressIndicatorShown" to progressIndicatorShown,
			"progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
			"error" to error?.toMap()
	)
}

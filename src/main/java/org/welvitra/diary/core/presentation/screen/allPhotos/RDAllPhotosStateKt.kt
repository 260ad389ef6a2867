/*
 * Builds an RDAllPhotosState snapshot from the mutable view state, converting the nested photos
 * and throwables into render-data types.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import presentation.communication.renderData.RDThrowable
import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD

fun AllPhotosViewState.toRD(): RDAllPhotosState {
	// toCoreRD is the aliased core-package converter for photos, kept apart from the shared toRD
	// used for throwables.
	val notSyncedPhotos = notSyncedPhotos.map { it.toCoreRD() }
	val throwable: RDThrowable? = notifyUploadError?.toRD()
	val state = RDAllPhotosState(
				notSyncedPhotos,
				uploadingPhotos,
				notifyNoInternet,
				throwable,
				notifyDriveOutOfStorage,
				autoBackupOnWifiOnly
		)
	// These base fields are not constructor parameters, so each one must be copied here. Any field
	// skipped would stay unset in the snapshot.
	state.renderContent = renderContent
	state.finished = finished
	state.progressIndicatorShown = progressIndicatorShown
	state.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
	state.error = error?.toRD()
	return state
}

/*
 * An immutable render-data snapshot of AllPhotosViewState, with its photos and upload error
 * already converted. The RDState base fields are set after construction, by toRD.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDThrowable
import org.welvitra.diary.core.presentation.communication.renderData.RDUINotSyncPhoto

data class RDAllPhotosState(
	val notSyncedPhotos: List<RDUINotSyncPhoto>,
	val uploadingPhotos: List<String>,
	val notifyNoInternet: Boolean,
	val notifyUploadError: RDThrowable?,
	val notifyDriveOutOfStorage: Boolean,
	val autoBackupOnWifiOnly: Boolean
) : RDState()

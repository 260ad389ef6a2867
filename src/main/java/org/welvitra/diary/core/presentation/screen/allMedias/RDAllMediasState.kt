/*
 * Render-data snapshot of the media screen state, with ids, assets and errors in render-data types
 * and the out-of-storage exception reduced to a provider string.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDThrowable
import presentation.communication.renderData.RDUIAsset
import presentation.communication.renderData.RDViewControllerId

data class RDAllMediasState(
    val photosViewId: RDViewControllerId,
    val notSyncedAssets: List<RDUIAsset>,
    val notifyNoInternet: Boolean,
    val notifyUploadError: RDThrowable?,
    val notifyDriveOutOfStorage: String?,
    val autoBackupOnWifiOnly: Boolean
) : RDState()

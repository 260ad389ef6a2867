/*
 * Render-side sync status of an asset, one singleton per state.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDAssetSyncState {
    object NotSynced : RDAssetSyncState()

    object Synced : RDAssetSyncState()

    object LocalFileNotFound : RDAssetSyncState()

}

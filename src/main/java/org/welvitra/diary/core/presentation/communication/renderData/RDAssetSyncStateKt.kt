/*
 * Translates the entity's AssetSyncState into the render-data sealed class with an exhaustive
 * when.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.asset.AssetSyncState

/**
 * The domain's Ignored state is shown to the presentation layer as LocalFileNotFound.
 */
fun AssetSyncState.toRD(): RDAssetSyncState =  when(this) {
    is AssetSyncState.NotSynced -> RDAssetSyncState.NotSynced
    is AssetSyncState.Synced -> RDAssetSyncState.Synced
    is AssetSyncState.Ignored -> RDAssetSyncState.LocalFileNotFound
}

/*
 * Maps each domain asset sync state to the presentation state that stands for it.
 */
@file:JvmName("RDAssetSyncStateKt")

package presentation.communication.renderData

import entity.support.asset.AssetSyncState

/**
 * The Ignored domain state becomes LocalFileNotFound; NotSynced and Synced keep their names.
 */
fun AssetSyncState.toRD(): RDAssetSyncState = when (this) {
    is AssetSyncState.NotSynced -> RDAssetSyncState.NotSynced
    is AssetSyncState.Synced -> RDAssetSyncState.Synced
    is AssetSyncState.Ignored -> RDAssetSyncState.LocalFileNotFound
}

/*
 * Three sync states an asset can show, each a stateless singleton.
 */
package presentation.communication.renderData

sealed class RDAssetSyncState {
    object LocalFileNotFound: RDAssetSyncState()
    object NotSynced: RDAssetSyncState()
    object Synced: RDAssetSyncState()
}

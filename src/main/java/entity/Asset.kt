/*
 * Asset pairs metadata with a sync state, an optional remote storage id and its owning HasAsset
 * container. The init block rejects any combination where the remote id and the Synced state
 * disagree. The query methods then read only the metadata type or whether a remote id exists.
 */
package entity

import entity.support.Item
import entity.support.asset.AssetMetadata
import entity.support.asset.AssetSyncState
import entity.support.asset.AssetType
import value.RemoteStorageId

data class Asset(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String,
        val assetMetadata: AssetMetadata,
        val syncState: AssetSyncState,
        val remoteStorageId: RemoteStorageId?,
        val onDeleting: Boolean,
        val container: Item<HasAsset>
) : Entity, HasTitle {

    init {
        // an iCloud record must use the asset id as its record id
        if (remoteStorageId is RemoteStorageId.ICloud) {
            require(remoteStorageId.recordId == id) {
                "remoteStorageId.recordId should be equal to id, ${remoteStorageId.recordId} != $id"
            }
        }
        // With the next check, a remote id and the Synced state must occur together. For example,
        // Synced with a null id throws IllegalArgumentException, and so does a non-Synced state
        // with a non-null id.
        if (syncState is AssetSyncState.Synced) {
            require(remoteStorageId != null) {
                "remoteStorageId should not be null when syncState is Synced"
            }
        }
        if (remoteStorageId != null) {
            require(syncState is AssetSyncState.Synced) {
                "syncState should be Synced when remoteStorageId is not null"
            }
        }
    }

    fun isOriginal(): Boolean {
        return assetMetadata.type == AssetType.Original
    }

    fun isThumbnail(): Boolean {
        return assetMetadata.type == AssetType.Thumbnail
    }

    /**
     * True only when a remote id exists, which by the init checks also means the asset is Synced.
     */
    fun isDownloadable(): Boolean {
        return remoteStorageId != null
    }
}

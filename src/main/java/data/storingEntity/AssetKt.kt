/*
 * Converts assets between stored records and Asset entities. toEntity branches on the stored
 * schema. Schemas 0 and 1 take the remote id from driveId. Any other schema parses remoteStorageId
 * and adjusts the sync state: a remote id forces Synced, and a stored Synced with no remote id
 * becomes Ignored. Both branches map the container the same way. toStoringData goes the other way
 * and writes the remote id only into remoteStorageId.
 */
@file:JvmName("AssetKt")

package data.storingEntity

import component.factory.JIFileFactory

import data.parse

import entity.Asset
import entity.HasAsset
import entity.support.Item
import entity.support.asset.AssetSyncState

import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.LocalDatabase

import serializable.RemoteStorageIdSerializable
import serializable.toSerializable

import value.RemoteStorageId

fun AssetStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Asset =
		if (metaData.schema != 0 && metaData.schema != 1) {
			val convertedOnDeleting: Boolean = onDeleting
			// The stored string is parsed through RemoteStorageIdSerializable and then converted;
			// if that conversion yields null, the !! throws and the whole asset fails to convert.
			val convertedRemoteStorageId: RemoteStorageId? = remoteStorageId?.parse(RemoteStorageIdSerializable.serializer()) { it.toRemoteStorageId()!! }
			// assets that have a remote storage id count as synced
			val convertedSyncState: AssetSyncState = if (remoteStorageId != null) AssetSyncState.Synced else syncState.takeIf { it !is AssetSyncState.Synced } ?: AssetSyncState.Ignored
			// Video containers are re-pointed to a JIFile item whose id comes from
			// JIFileFactory.idForMigratingVideo, while JIFile and sticker containers pass through
			// unchanged.
			val convertedContainer: Item<HasAsset> = when (container.model) {
				JIFileModel -> container
				VideoModel -> {
					container.copy(modelType = JIFileModel.modelType, id = JIFileFactory.idForMigratingVideo(container.id))
				}
				StickerModel -> {
					container
				}

				else -> {
					// Any other container model aborts the conversion with
					// IllegalArgumentException rather than producing an asset.
					throw IllegalArgumentException("container model not supported: ${container.model}")
				}
			}
			require(convertedContainer.model is JIFileModel || convertedContainer.model is StickerModel)
			Asset(
					id = id,
					metaData = metaData.toEntityMetaData(),
					title = title,
					assetMetadata = assetMetadata,
					syncState = convertedSyncState,
					remoteStorageId = convertedRemoteStorageId,
					onDeleting = convertedOnDeleting,
					container = convertedContainer
			)
		} else {
			// old schemas keep the Google Drive id in driveId
			val convertedContainer: Item<HasAsset> = when (container.model) {
				JIFileModel -> container
				VideoModel -> {
					container.copy(modelType = JIFileModel.modelType, id = JIFileFactory.idForMigratingVideo(container.id))
				}
				StickerModel -> {
					container
				}

				else -> {
					throw IllegalArgumentException("container model not supported: ${container.model}")
				}
			}
			require(convertedContainer.model is JIFileModel || convertedContainer.model is StickerModel)
			// Unlike the newer branch, syncState is kept exactly as stored, even Synced with no
			// remote id, and the remoteStorageId field is not read here.
			Asset(
					id = id,
					metaData = metaData.toEntityMetaData(),
					title = title,
					assetMetadata = assetMetadata,
					syncState = syncState,
					remoteStorageId = driveId?.let { RemoteStorageId.GoogleDrive(it) },
					onDeleting = onDeleting,
					container = convertedContainer
			)
}

/**
 * driveId is left at its null default, so the remote id is stored only as the serialized string in
 * remoteStorageId; the metadata is converted with AssetModel.
 */
fun Asset.toStoringData(): AssetStoringData {
	return AssetStoringData(
				id = id,
				metaData = metaData.toStoringEntityMetaData(AssetModel),
				title = title,
				assetMetadata = assetMetadata,
				syncState = syncState,
				remoteStorageId = remoteStorageId?.toSerializable()?.stringify(),
				onDeleting = onDeleting,
				container = container
		)
}

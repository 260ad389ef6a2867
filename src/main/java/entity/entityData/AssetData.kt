/*
 * Holds an Asset's editable fields as a mutable data class, where an asset is a file tied to a
 * container item. new_ builds the record for an added original file and thumbnail builds one for
 * its thumbnail. Both start not synced, with no remote storage id and not being deleted.
 * Asset.toData turns an existing Asset back into this form, and copy_ exposes the data-class copy
 * through EntityData.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan

import common.getName_

import entity.Asset
import entity.HasAsset
import entity.HasTitle
import entity.support.EntityData
import entity.support.Item
import entity.support.asset.AssetMetadata
import entity.support.asset.AssetSyncState
import entity.support.asset.AssetType

import java.io.File

import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.toDateTimeOfSameComponents

import value.RemoteStorageId

data class AssetData(
    override var dateCreated: DateTime = dateTimeNow(),
    override var title: String = "",
    var assetMetadata: AssetMetadata = AssetMetadata.empty(),
    var syncState: AssetSyncState,
    var remoteStorageId: RemoteStorageId?,
    var onDeleting: Boolean = false,
    var container: Item<HasAsset>
) : EntityData<Asset>, HasTitle {
    /**
     * A shallow data-class copy, returned as the interface type.
     */
    override fun copy_(): EntityData<Asset> {
        return this.copy()
    }

    companion object {
        /**
         * Used as a thumbnail's originalName when the original file info has no title.
         */
        const val UNKNOWN_TITLE = "UnknownTitle"
        /**
         * Creation date and location come from the EXIF info and are null when it or its fields
         * are missing. dateCreated is left to its default, the current time.
         */
        fun new_(title: String, originalFileName: String, ratio: Float?, fileLength: Long, container: Item<HasAsset>, exifInfo: ExifInfo?, duration: DateTimeSpan?, originalDevice: String): AssetData {
            return AssetData(
                title = title,
                assetMetadata = AssetMetadata(
                    type = AssetType.Original,
                    originalName = originalFileName,
                    creationDate = exifInfo?.time?.toDateTimeOfSameComponents(),
                    size = fileLength,
                    ratio = ratio,
                    originalDevice = originalDevice,
                    latLgn = exifInfo?.latLgn,
                    duration = duration
                ),
                syncState = AssetSyncState.NotSynced,
                remoteStorageId = null,
                onDeleting = false,
                container = container
            )
        }

        fun thumbnail(
            original: DeviceFileInfo,
            thumbnailFile: File,
            thumbnailFileLength: Long,
            container: Item<HasAsset>,
            exifInfo: ExifInfo?,
            originalDevice: String
        ): AssetData {
            // The title is the thumbnail file's own name, while originalName and ratio come from
            // the original's info. Size is the thumbnail's length, and duration is always null.
            return AssetData(
                title = thumbnailFile.getName_(),
                assetMetadata = AssetMetadata(
                    type = AssetType.Thumbnail,
                    originalName = original.title ?: UNKNOWN_TITLE,
                    creationDate = exifInfo?.time?.toDateTimeOfSameComponents(),
                    size = thumbnailFileLength,
                    ratio = original.ratio,
                    originalDevice = originalDevice,
                    latLgn = exifInfo?.latLgn,
                    duration = null
                ),
                syncState = AssetSyncState.NotSynced,
                remoteStorageId = null,
                onDeleting = false,
                container = container
            )
        }
    }
}

/**
 * Copies dateCreated from the Asset's metadata, so the record keeps its original creation time
 * instead of the default of now.
 */
fun Asset.toData() = AssetData(
    dateCreated = metaData.dateCreated,
    title = title,
    assetMetadata = assetMetadata,
    remoteStorageId = remoteStorageId,
    onDeleting = onDeleting,
    container = container,
    syncState = syncState
)

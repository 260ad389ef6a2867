/*
 * Turns Asset data into Asset entities and rebuilds an asset after its data is edited. update
 * converts the entity to data, runs the caller's change, then goes back through fromData with the
 * same id. fromData keeps the creation date, restamps the offset and last-changed time, and
 * generates a new id when none is given.
 */
package component.factory

import com.soywiz.klock.DateTimeTz
import entity.Asset
import entity.EntityMetaData
import entity.entityData.AssetData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.asset.AssetSyncState
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge

object AssetFactory: EntityFactory<Asset> {
    override fun fromData(data: EntityData<out Asset>, id: String?, encryption: Boolean): Asset {
        data as AssetData
        // Every conversion is logged at error level with the whole data object.
        loge { "AssetFactory fromData: $data" }
        val fromData = Asset(
            id ?: IdGenerator.newId(),
            EntityMetaData(
                data.dateCreated,
                DateTimeTz.nowLocal().offset.totalMinutesInt,
                dateTimeNow(),
                encryption
            ),
            title = data.title,
            assetMetadata = data.assetMetadata,
            remoteStorageId = data.remoteStorageId,
            onDeleting = data.onDeleting,
            container = data.container,
            // An asset that already has a remote storage id is always treated as synced
            syncState = if(data.remoteStorageId == null) {
                // With no remote storage id, the stored sync state is kept unchanged.
                data.syncState
            } else {
                AssetSyncState.Synced
            }
        )
        return fromData
    }

    override fun update(entity: Asset, encryption: Boolean, update: (EntityData<out Asset>) -> Unit): Asset {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

}

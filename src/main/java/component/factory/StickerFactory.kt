/*
 * Rebuilds Sticker entities from StickerData, and update round-trips a sticker through mutable
 * data and back under its existing id.
 */
package component.factory

import entity.EntityMetaData
import entity.Sticker
import entity.entityData.StickerData
import entity.entityData.generateIdForNewEntity
import entity.entityData.toData
import entity.support.EntityData

object StickerFactory: EntityFactory<Sticker> {

    override fun update(entity: Sticker, encrypted: Boolean, update: (EntityData<out Sticker>) -> Unit): Sticker {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encrypted)
    }

    /**
     * With no id given, a new one comes from generateIdForNewEntity on the data. The cast throws
     * ClassCastException for data of another entity kind.
     */
    override fun fromData(data: EntityData<out Sticker>, id: String?, encrypted: Boolean): Sticker {
        val data = data as StickerData
        return Sticker(
            id ?: data.generateIdForNewEntity(),
            EntityMetaData.updateOrNew(encrypted, data.dateCreated),
            data.title,
            data.description,
            data.resource,
            data.source
        )
    }
}

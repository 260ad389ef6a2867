/*
 * Builds TrashItem entities, which record another entity's id and model, its serialized form with
 * cascade data, and when it was deleted. Updates mutate a data copy and rebuild it under the same
 * id.
 */
package component.factory

import entity.EntityMetaData
import entity.TrashItem
import entity.entityData.TrashItemData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator

object TrashItemFactory : EntityFactory<TrashItem> {
    override fun fromData(data: EntityData<out TrashItem>, id: String?, encryption: Boolean): TrashItem {
        // Any data that is not TrashItemData throws ClassCastException.
        data as TrashItemData

        return TrashItem(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                entityId = data.entityId,
                entityModel = data.entityModel,
                displayTitle = data.displayTitle,
                color = data.color,
                deletedOn = data.deletedOn,
                schemaVersion = data.schemaVersion,
                serializedEntity = data.serializedEntity,
                serializedCascadeData = data.serializedCascadeData,
                degraded = data.degraded,
        )
    }

    override fun update(entity: TrashItem, encryption: Boolean, update: (EntityData<out TrashItem>) -> Unit): TrashItem {
        return entity.toData().let {
            update(it)
            fromData(it, entity.id, encryption)
        }
    }
}

/*
 * Builds EntityIndex records whose id is derived from the indexed entity rather than chosen.
 * fromData rejects any given id and uses the item string of entityId and entityModel. update
 * converts to data, applies the change, and rebuilds with a null id, so editing entityId or
 * entityModel yields a record under a different id.
 */
package component.factory

import entity.Entity
import entity.EntityIndex
import entity.EntityMetaData
import entity.entityData.EntityIndexData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.Item
import entity.support.toItem

object EntityIndexFactory : EntityFactory<EntityIndex> {
    override fun fromData(data: EntityData<out EntityIndex>, id: String?, encryption: Boolean): EntityIndex {
        val res = data as EntityIndexData
        // Callers must pass null; any explicit id throws IllegalArgumentException.
        require(id == null)
        val idToUse = id(res.entityId.toItem(res.entityModel))

        return EntityIndex(
            id = idToUse,
            metaData = EntityMetaData.updateOrNew(encryption, res.dateCreated),
            title = res.title,
            moodAndFeels = res.moodAndFeels,
            archived = res.archived,
            organizers = res.organizers,
            entityId = res.entityId,
            entityModel = res.entityModel,
            subType = res.subType,
            subType2 = res.subType2,
            state = res.state,
            timelineRecord = res.timelineRecord,
            parents = res.parents,
            allText = res.allText,
            createdOn = res.createdOn,
            editedOn = res.editedOn,
            dateOnTimeline = res.dateOnTimeline,
            dateOnPlanner = res.dateOnPlanner,
            dateStarted = res.dateStarted,
            dateEnded = res.dateEnded,
            block = res.block,
            stickers = res.stickers,
            color = res.color,
            priority = res.priority,
            order = res.order,
            size = res.size
        )
    }

    override fun update(entity: EntityIndex, encryption: Boolean, update: (EntityData<out EntityIndex>) -> Unit): EntityIndex {
        val data = entity.toData()
        update(data)
        return fromData(data, null, encryption)
    }

    /**
     * The id is the item's asString form, so two indexes of the same item get the same id.
     */
    fun id(entity: Item<out Entity>): String = entity.asString()
}

/*
 * Builds Area entities from AreaData and edits them by converting to data, running the caller's
 * block, and rebuilding with the same id. Unlike most sibling factories, metaData comes from
 * EntityMetaData.newEntity, fed the data's dateCreated.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.Area
import entity.EntityMetaData
import entity.entityData.AreaData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator

object AreaFactory : EntityFactory<Area> {
    /**
     * A null id gets a generated one. Fields that AreaData may hold but that are not passed here
     * are dropped from the result.
     */
    override fun fromData(data: EntityData<out Area>, id: String?, encryption: Boolean): Area {
        data as AreaData
        return Area(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.newEntity(encryption, data.dateCreated),
                title = data.title,
                order = data.order,
                swatch = data.swatches,
                archived = data.archived,
                attachments = data.attachments,
                viewConfigs = data.viewConfigs
        )
    }

    /**
     * The block changes a copy produced by toData, not the area itself, so callers must use the
     * returned Area.
     */
    override fun update(area: Area, encryption: Boolean, update: EntityData<out Area>.() -> Unit): Area {
        val data = area.toData()
        update(data)

        return fromData(data, area.id, encryption)
    }
}

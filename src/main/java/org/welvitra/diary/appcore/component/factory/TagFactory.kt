/*
 * Turns tag data into Tag entities: update copies a tag into data, runs the caller's block on it,
 * then rebuilds it through fromData under the same id.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Tag
import entity.entityData.TagData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.repository.IdGenerator

object TagFactory: EntityFactory<Tag> {

    override fun update(entity: Tag, encryption: Boolean, update: EntityData<out Tag>.() -> Unit): Tag {
        val data = entity.toData()
        data.update()
        return fromData(data, entity.id, encryption)
    }

    override fun fromData(data: EntityData<out Tag>, id: String?, encryption: Boolean): Tag {
        // Smart-casts the data, so any EntityData that is not TagData throws ClassCastException.
        data as TagData
        // A null id means a new tag, so a fresh id is generated.
        val newId: String = id ?: IdGenerator.newId()
        val name: String = data.title
        val favorite: Boolean = data.favorite
        val metaData: EntityMetaData = EntityMetaData.updateOrNew(encryption, data.dateCreated)
        val areas: List<String> = data.areas
        // Leave out the tag's own id
        val parentTagIds: List<String> = data.tags.filterNot { it == id }
        val swatches: Swatch? = data.swatches
        val archived: Boolean = data.archived

        return Tag(newId, metaData, name, favorite, areas = areas, tags = parentTagIds, swatch = swatches, archived = archived)
    }

}

/*
 * Builds Person entities from PersonData and applies edits by round-tripping through that data.
 * update converts a person to data, lets the caller mutate it in place, then rebuilds it through
 * fromData with the same id.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Person
import entity.entityData.PersonData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator

object PersonFactory: EntityFactory<Person> {
    override fun update(entity: Person, encryption: Boolean, update: (EntityData<out Person>) -> Unit): Person {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

    /**
     * A null id draws a new one from IdGenerator. Metadata comes from newEntity with the data's
     * creation date, and the swatch parameter takes the data's swatches field.
     */
    override fun fromData(data: EntityData<out Person>, id: String?, encryption: Boolean): Person {
        data as PersonData
        return Person(
            id = id ?: IdGenerator.newId(),
            title = data.title,
            avatar = data.avatar,
            favorite = data.favorite,
            metaData = EntityMetaData.newEntity(encryption, data.dateCreated),
            description = data.description,
            areas = data.areas,
            labels = data.labels,
            emails = data.emails,
            swatch = data.swatches,
            archived = data.archived,
            attachments = data.attachments,
            autoAddExclusions = data.autoAddExclusions,
            viewConfigs = data.viewConfigs
        )
    }
}

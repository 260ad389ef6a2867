/*
 * Builds Activity entities from ActivityData and applies edits by sending an existing Activity
 * through its data form. update turns the entity into data with toData, runs the caller's block on
 * that data, then hands it back to fromData with the original id. The id therefore survives an
 * edit, while metaData is rebuilt from the data's dateCreated.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.Activity
import entity.EntityMetaData
import entity.entityData.ActivityData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator

object ActivityFactory : EntityFactory<Activity> {
    /**
     * A null id means a new entity and gets a freshly generated id. The cast throws
     * ClassCastException for any data that is not ActivityData.
     */
    override fun fromData(data: EntityData<out Activity>, id: String?, encryption: Boolean): Activity {
        data as ActivityData
        return Activity(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                title = data.title,
                cover = data.cover,
                swatch = data.swatches,
                order = data.order,
                archived = data.archived,
                areas = data.areas,
                parents = data.parents,
                descriptors =data.descriptors,
                description = data.description,
                attachments = data.attachments,
                autoAddExclusions = data.autoAddExclusions,
                viewConfigs = data.viewConfigs
        )
    }

    override fun update(activity: Activity, encryption: Boolean, update: EntityData<out Activity>.() -> Unit): Activity {
        val data = activity.toData()
        update(data)

        return fromData(data, activity.id, encryption)
    }
}

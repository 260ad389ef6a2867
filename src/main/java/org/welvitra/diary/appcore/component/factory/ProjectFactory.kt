/*
 * Builds Project entities from ProjectData and applies edits by turning a project into data. The
 * caller mutates that data in place, and the project is rebuilt through fromData with its existing
 * id, so an edit never changes the id.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Project
import entity.entityData.ProjectData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator

object ProjectFactory: EntityFactory<Project> {
    override fun update(entity: Project, encryption: Boolean, update: (EntityData<out Project>) -> Unit): Project {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

    /**
     * Metadata is derived with updateOrNew from the encryption flag and the data's creation date,
     * and a null id draws a new one. Start and end dates, parents and kpis are carried over
     * unchanged, and swatch comes from the data's swatches field.
     */
    override fun fromData(data: EntityData<out Project>, id: String?, encryption: Boolean): Project {
        data as ProjectData
        return Project(
            id = id ?: IdGenerator.newId(),
            dateStarted = data.dateStarted,
            areas = data.areas,
            parents = data.parents,
            descriptors = data.descriptors,
            swatch = data.swatches,
            order = data.order,
            dateEnded = data.dateEnded,
            archived = data.archived,
            title = data.title,
            description = data.description,
            cover = data.cover,
            metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
            kpis = data.kpis,
            attachments = data.attachments,
            autoAddExclusions = data.autoAddExclusions,
            viewConfigs = data.viewConfigs
        )
    }
}

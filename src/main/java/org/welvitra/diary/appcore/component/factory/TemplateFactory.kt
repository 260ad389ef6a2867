/*
 * Rebuilds Template entities from TemplateData, choosing the Entry or Whiteboard variant by the
 * data's type. update turns an existing template into data and lets the caller's callback change
 * that data in place. It then feeds the data back through fromData under the same id, so edits
 * only count if the callback mutates the object it is given.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Template
import entity.entityData.TemplateData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.appcore.entity.support.TemplateType
import org.welvitra.diary.core.data.repository.IdGenerator

object TemplateFactory: EntityFactory<Template> {

    override fun fromData(data: EntityData<out Template>, id: String?, encryption: Boolean): Template {
        // Any EntityData that is not TemplateData fails here with a ClassCastException.
        val data = data as TemplateData
        // A null id means a new template, so a fresh id is generated; update always passes the
        // existing id.
        val id = id ?: IdGenerator.newId()
        val entityData = EntityMetaData.updateOrNew(encryption, data.dateCreated)
        // Entry templates keep the entry title and body, and Whiteboard templates keep elements;
        // the other fields are shared by both variants.
        return when(data.type) {
            TemplateType.Entry -> {
                Template.Entry(
                        id = id,
                        metaData = entityData,
                        title = data.title,
                        organizers = data.organizers,
                        order = data.order,
                        entryTitle = data.entryTitle,
                        entryBody = data.entryBody
                )
            }
            TemplateType.Whiteboard -> {
                Template.Whiteboard(
                        id = id,
                        metaData = entityData,
                        title = data.title,
                        organizers = data.organizers,
                        order = data.order,
                        elements = data.elements
                )
            }
        }
    }

    override fun update(entity: Template, encryption: Boolean, update: (EntityData<out Template>) -> Unit): Template {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }
}

/*
 * Extends Repository for container models so templates can be linked to and unlinked from a
 * container by id. Each method builds one Item for the container, typed by clazz, and one for the
 * template. It then hands the helper a lambda that does the add or remove on the pair it is given.
 */
package org.welvitra.diary.data.repository

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.models.Template
import org.welvitra.diary.screen.base.TemplatesContainer

interface TemplatesContainerRepository<T: TemplatesContainer>: Repository<T> {
    fun addTemplate(containerId: String, templateId: String, realm: Realm?): Completable = with(helper) {
        // Realm may be null here, as it may in the matching removeTemplate below.
        doAddItemToContainer(containerId.toItem(), Item.template(templateId), realm) { container: TemplatesContainer, template: Template ->
            container.addRealmTemplate(template)
        }
    }

    fun removeTemplate(containerId: String, templateId: String, realm: Realm?): Completable = with(helper) {
        doRemoveItemFromContainer(containerId.toItem(), Item.template(templateId), realm) { container: TemplatesContainer, template: Template ->
            container.removeRealmTemplate(template)
        }
    }
}

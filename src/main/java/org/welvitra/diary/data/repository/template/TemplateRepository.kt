/*
 * Combines generic and entries-container repository operations for Template and adds one call that
 * updates three text fields together.
 */
package org.welvitra.diary.data.repository.template

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.models.Template

interface TemplateRepository: Repository<Template>, EntriesContainerRepository<Template> {

    /**
     * Overriding implementations inherit the null realm default, since Kotlin forbids redeclaring
     * it.
     */
    fun updateTemplateData(id: String, title: String, entryTitle: String, entryText: String, realm: Realm? = null): Completable

}

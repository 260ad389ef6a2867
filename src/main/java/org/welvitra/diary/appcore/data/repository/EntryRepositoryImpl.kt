/*
 * Binds the entry repository to a supplied helper and the entry model, so the interface's default
 * operations run against them.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel

class EntryRepositoryImpl(override val helper: RepositoryHelper<Entry>)
    : EntryRepository {

    override val model: EntityModel<Entry> = EntryModel as EntityModel<Entry>
}

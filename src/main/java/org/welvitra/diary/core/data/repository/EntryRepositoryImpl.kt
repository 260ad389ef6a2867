/*
 * Implements EntryRepository by holding the supplied helper and exposing EntryModel as its entity
 * model.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel

class EntryRepositoryImpl(override val helper: RepositoryHelper<Entry>): EntryRepository {
    /**
     * Only the EntityModel part of the cast is checked at runtime; Entry is erased.
     */
    override val model: EntityModel<Entry> = EntryModel as EntityModel<Entry>
}

/*
 * Implements NoteItemRepository by pairing an injected RepositoryHelper<NoteItem> with
 * NoteItemModel as the entity model.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteItemModel

class NoteItemRepositoryImpl(override val helper: RepositoryHelper<NoteItem>): NoteItemRepository {
    /**
     * NoteItemModel is a singleton, so every instance shares it; the cast's type argument goes
     * unchecked at runtime.
     */
    override val model: EntityModel<NoteItem> = NoteItemModel as EntityModel<NoteItem>
}

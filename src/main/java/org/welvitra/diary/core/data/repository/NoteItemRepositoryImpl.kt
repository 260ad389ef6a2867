/*
 * Implements the note item repository by pairing an injected helper with the note item model.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteItemModel

class NoteItemRepositoryImpl(
    override val helper: RepositoryHelper<NoteItem>
) : NoteItemRepository {
    /**
     * Only the raw EntityModel type is checked at runtime.
     */
    override val model: EntityModel<NoteItem> = NoteItemModel as EntityModel<NoteItem>
}

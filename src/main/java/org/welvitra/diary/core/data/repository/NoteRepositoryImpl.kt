/*
 * Implements NoteRepository with a helper passed in by the caller and a fixed note model.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteModel

class NoteRepositoryImpl(override val helper: RepositoryHelper<Note>): NoteRepository {

    /**
     * The cast checks only EntityModel at runtime, because the Note type argument is erased.
     */
    override val model: EntityModel<Note> = NoteModel as EntityModel<Note>

}

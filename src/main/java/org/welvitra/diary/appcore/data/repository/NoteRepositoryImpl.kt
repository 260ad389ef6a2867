/*
 * Implements NoteRepository from a Note-typed RepositoryHelper given at construction, adding only
 * the entity model.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.NoteModel

class NoteRepositoryImpl (override val helper: RepositoryHelper<Note>) : NoteRepository {
    /**
     * The cast gives NoteModel the EntityModel<Note> type that the overridden property requires.
     */
    override val model: EntityModel<Note> = NoteModel as EntityModel<Note>
}

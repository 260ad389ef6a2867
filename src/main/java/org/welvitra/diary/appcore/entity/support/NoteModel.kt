/*
 * Declares NoteModel as an entity model with schema value 6; the note export reads this type.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Note

data object NoteModel : EntityModel<Note>() {
    override val schema: Int = 6
}

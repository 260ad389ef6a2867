package org.welvitra.diary.appcore.component.factory

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.data.repository.IdGenerator
import org.joda.time.DateTime

/**
 * New note items of a note (collection).
 */
object NoteItemFactory {
    /**
     * A new item on due under the note, with a fresh id and the given order.
     */
    fun newWithTitleAndOrder(title: String, noteId: String, order: Double, encryption: Boolean): NoteItem {
        val now = DateTime()
        return NoteItem(
                id = IdGenerator.newId(),
                dateCreated = now,
                dateLastChanged = now,
                title = title,
                encryption = encryption,
                note = noteId,
                order = order
        )
    }
}

/*
 * Pairs a NoteItem with a separate editing title string; it is not a NoteItemsEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class EditingNoteItem(
        val noteItem: NoteItem,
        val editingTitle: String
)

/*
 * Screen event that carries only the id of a note.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

data class QueryOnDueItemsEvent(
        val noteId: String
): EditingNoteItemsEvent()

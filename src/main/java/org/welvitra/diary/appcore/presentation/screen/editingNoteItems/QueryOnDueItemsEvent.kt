/*
 * An EditingNoteItemsEvent that carries only the id of the note to query.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

data class QueryOnDueItemsEvent(val noteId: String): EditingNoteItemsEvent()

/*
 * Note-items event carrying only the id of the note to query.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

data class QueryNoteItemsEvent(val noteId: String): NoteItemsEvent()

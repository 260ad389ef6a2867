/*
 * Event asking the note items screen to load items for this note id.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

data class QueryNoteItemsEvent(val noteId: String): NoteItemsEvent()

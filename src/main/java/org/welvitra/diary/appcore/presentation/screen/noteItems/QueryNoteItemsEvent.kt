/*
 * Event requesting items for the note with this id.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

data class QueryNoteItemsEvent(val noteId: String): NoteItemsEvent()

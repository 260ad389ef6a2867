/*
 * Notes-list event naming, by one string, the note to delete.
 */
package org.welvitra.diary.core.presentation.screen.notesList

data class DeleteEvent(val note: String): NotesListEvent()

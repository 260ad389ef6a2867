/*
 * Notes-list event naming, by one string, the note item to delete.
 */
package org.welvitra.diary.core.presentation.screen.notesList

data class DeleteItemEvent(val noteItem: String): NotesListEvent()

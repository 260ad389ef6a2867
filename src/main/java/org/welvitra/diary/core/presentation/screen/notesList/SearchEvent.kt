/*
 * Plain notes-list event that carries the search text as a string.
 */
package org.welvitra.diary.core.presentation.screen.notesList

data class SearchEvent(val text: String): NotesListEvent()

/*
 * Event holding whether notes are sorted by creation date ascending.
 */
package org.welvitra.diary.core.presentation.screen.notesList

data class SetSortedByTimeEvent(val dateCreatedAscending: Boolean): NotesListEvent()

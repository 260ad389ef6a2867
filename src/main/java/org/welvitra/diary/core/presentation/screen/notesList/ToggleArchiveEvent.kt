/*
 * Event naming, by string, the note whose archive state toggles.
 */
package org.welvitra.diary.core.presentation.screen.notesList

data class ToggleArchiveEvent(val note: String): NotesListEvent()

/*
 * Event that carries the selected note, as a string, to this screen.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

data class NoteSelectedEvent(val note: String): ConfigNoteWidgetEvent()

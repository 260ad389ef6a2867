/*
 * Notes-list event wrapping one note; copy and equality come from the data class fields.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.entity.Note

data class TogglePinnedEvent(val note: Note) : NotesListEvent()

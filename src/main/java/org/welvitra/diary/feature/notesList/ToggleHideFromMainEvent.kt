/*
 * Notes-list event whose only payload is the note, so the payload is its note and nothing else.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.entity.Note

data class ToggleHideFromMainEvent(val note: Note) : NotesListEvent()

/*
 * Notes-list event pairing a Note with a Color; data class equality compares both values.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.Color

data class SetColorEvent(val note: Note, val color: Color):NotesListEvent()

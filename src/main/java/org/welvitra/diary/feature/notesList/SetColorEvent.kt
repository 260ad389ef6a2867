/*
 * Event asking for the given note's color to be set.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.entity.Note

data class SetColorEvent(val note: Note, val color: Int) : NotesListEvent()

/*
 * Notes-list event carrying a single note; two events are equal exactly when their notes are
 * equal.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.entity.Note

data class ToggleArchiveEvent(val note: Note) : NotesListEvent()

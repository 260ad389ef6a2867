/*
 * Notes-list event carrying only a Note, with no target value, unlike the Set events.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.entity.Note

data class ToggleArchiveEvent(val note: Note):NotesListEvent()

package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionState

/**
 * Targets a single NoteItem rather than a whole Note, with an explicit state.
 */
data class SetItemStateEvent(val item: NoteItem, val state: TodoSectionState):NotesListEvent()

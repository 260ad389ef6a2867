package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionState

/**
 * Data class, so two events with the same item and state compare equal.
 */
data class SetItemStateEvent(val item: NoteItem, val state: TodoSectionState): NoteItemsEvent()

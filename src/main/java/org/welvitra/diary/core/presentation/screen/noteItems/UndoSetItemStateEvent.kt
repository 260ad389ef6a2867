package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.support.TodoSectionState

/**
 * Carries the state the item had before, so undo can restore it.
 */
data class UndoSetItemStateEvent(val noteItem: String, val previousState: TodoSectionState): NoteItemsEvent()

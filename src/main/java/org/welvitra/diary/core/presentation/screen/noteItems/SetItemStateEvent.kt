package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionState

data class SetItemStateEvent(val item: NoteItem, val state: TodoSectionState) : NoteItemsEvent()

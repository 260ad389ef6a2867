package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval

/**
 * dateStart and sectionInterval are nullable, so either may be absent when this fires.
 */
data class MakeTodoEvent(val item: NoteItem, val dateStart: DateTimeDate?, val sectionInterval: TodoSectionInterval?) : NoteItemsEvent()

package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Both dateStart and sectionInterval may be null, independently of each other.
 */
data class MakeTodoEvent(val item: NoteItem, val dateStart: DateTimeDate?, val sectionInterval: TodoSectionInterval?) : NoteItemsEvent()

package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval

data class TurnItemToTodoEvent(val item: NoteItem, val note: Note, val dateStart: DateTimeDate, val sectionInterval: TodoSectionInterval): SearchEvent()

package org.welvitra.diary.core.presentation.screen.notesList

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

data class MakeTodoEvent(
        val noteItem: String,
        val note: String,
        val dateStart: DateTimeDate,
        val sectionInterval: TodoSectionInterval
): NotesListEvent()

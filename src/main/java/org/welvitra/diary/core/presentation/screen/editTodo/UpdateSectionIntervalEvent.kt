package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Carries the new interval together with the date it starts from.
 */
data class UpdateSectionIntervalEvent(val dateStart: DateTimeDate, val interval: TodoSectionInterval): EditTodoEvent()

package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval

/**
 * dateStart and interval always arrive together in one event, never separately.
 */
data class UpdateSectionIntervalEvent(val dateStart: DateTimeDate, val interval: TodoSectionInterval) : EditTodoEvent()

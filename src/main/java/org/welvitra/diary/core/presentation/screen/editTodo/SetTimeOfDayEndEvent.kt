package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.core.component.LocalTime

/**
 * Nullable, so this event may carry no end time of day.
 */
data class SetTimeOfDayEndEvent(val localTime: LocalTime?): EditTodoEvent()

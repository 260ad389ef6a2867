package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.core.component.LocalTime

/**
 * Nullable, so this event may carry no start time of day.
 */
data class SetTimeOfDayStartEvent(val localTime: LocalTime?): EditTodoEvent()

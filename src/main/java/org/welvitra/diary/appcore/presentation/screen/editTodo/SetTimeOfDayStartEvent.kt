package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.core.component.LocalTime

/**
 * Nullable like the end event; handlers must accept a start event with no time.
 */
data class SetTimeOfDayStartEvent(val localTime: LocalTime?) : EditTodoEvent()

package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.component.LocalTime

/**
 * localTime is nullable here, so handlers must accept a null start time.
 */
data class SetTimeOfDayStartEvent(val localTime: LocalTime?) : EditTodoEvent()

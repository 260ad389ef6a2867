package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.core.component.LocalTime

/**
 * localTime is nullable, so handlers must accept an end event carrying no time.
 */
data class SetTimeOfDayEndEvent(val localTime: LocalTime?) : EditTodoEvent()

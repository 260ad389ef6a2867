package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.core.component.DateTimeDate

/**
 * Unlike the time-of-day events, date here is non-null.
 */
data class UpdateDateEndEvent(val date: DateTimeDate) : EditTodoEvent()

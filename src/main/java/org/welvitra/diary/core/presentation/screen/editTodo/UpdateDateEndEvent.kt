package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.core.component.DateTimeDate

/**
 * Date is non-null, unlike the nullable time-of-day events here.
 */
data class UpdateDateEndEvent(val date: DateTimeDate): EditTodoEvent()

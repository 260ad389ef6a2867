package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.business.time.DateTimeDate

/**
 * The start date uses DateTimeDate, unlike the finish event's DateTime.
 */
data class UpdateDateStartEvent(val date: DateTimeDate): EditTodoEvent()

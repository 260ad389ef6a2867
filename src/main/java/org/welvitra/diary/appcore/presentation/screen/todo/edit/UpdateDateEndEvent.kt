package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.component.DateTimeDate

/**
 * date is non-null, unlike the nullable times in the time-of-day events.
 */
data class UpdateDateEndEvent(val date: DateTimeDate) : EditTodoEvent()

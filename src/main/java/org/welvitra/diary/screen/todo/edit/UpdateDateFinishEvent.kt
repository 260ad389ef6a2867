package org.welvitra.diary.screen.todo.edit

import org.joda.time.DateTime

/**
 * The finish date is a full DateTime, unlike the start's DateTimeDate.
 */
data class UpdateDateFinishEvent(val date: DateTime): EditTodoEvent()

package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval

/**
 * interval is non-null; equal intervals make equal events.
 */
data class UpdateRepeatIntervalEvent(val interval: TodoRepeatInterval) : EditTodoEvent()

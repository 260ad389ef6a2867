package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.entity.todo.TodoType

/**
 * type is non-null; equal types make equal events under data-class equality.
 */
data class SetTodoTypeEvent(val type: TodoType) : EditTodoEvent()

package org.welvitra.diary.screen.todo.edit

/**
 * Carries the UI option; only Custom includes an actual interval.
 */
data class UpdateRepeatOptionEvent(val option: UIRepeatOption): EditTodoEvent()

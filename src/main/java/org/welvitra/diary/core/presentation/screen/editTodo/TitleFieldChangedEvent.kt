package org.welvitra.diary.core.presentation.screen.editTodo

/**
 * Data class equality: two events with equal titles compare equal.
 */
data class TitleFieldChangedEvent(val title: String): EditTodoEvent()

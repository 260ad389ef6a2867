package org.welvitra.diary.core.presentation.screen.editTodo

/**
 * Data class equality: two events with equal text compare equal.
 */
data class TextNoteFieldChangedEvent(val textNote: String): EditTodoEvent()

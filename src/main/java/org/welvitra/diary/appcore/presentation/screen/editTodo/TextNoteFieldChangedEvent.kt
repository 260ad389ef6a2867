package org.welvitra.diary.appcore.presentation.screen.editTodo

/**
 * Carries the full note text as a String, which may be empty.
 */
data class TextNoteFieldChangedEvent(val textNote: String) : EditTodoEvent()

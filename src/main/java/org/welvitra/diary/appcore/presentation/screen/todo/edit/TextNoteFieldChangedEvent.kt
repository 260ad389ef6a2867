package org.welvitra.diary.appcore.presentation.screen.todo.edit

/**
 * textNote is a non-null String, so handlers need no null check.
 */
data class TextNoteFieldChangedEvent(val textNote: String) : EditTodoEvent()

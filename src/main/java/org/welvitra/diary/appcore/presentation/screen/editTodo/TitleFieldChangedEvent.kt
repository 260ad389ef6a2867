package org.welvitra.diary.appcore.presentation.screen.editTodo

/**
 * Carries the full title text as a String, which may be empty.
 */
data class TitleFieldChangedEvent(val title: String) : EditTodoEvent()

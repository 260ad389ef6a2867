package org.welvitra.diary.appcore.presentation.screen.todo.edit

/**
 * title is a non-null String, so handlers need no null check.
 */
data class TitleFieldChangedEvent(val title: String) : EditTodoEvent()

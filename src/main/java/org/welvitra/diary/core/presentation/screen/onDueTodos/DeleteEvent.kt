package org.welvitra.diary.core.presentation.screen.onDueTodos

data class DeleteEvent(val todoSection: String) : OnDueTodosEvent()

package org.welvitra.diary.core.presentation.screen.onDueTodos

data class MarkAsDoneEvent(val id: String): OnDueTodosEvent()

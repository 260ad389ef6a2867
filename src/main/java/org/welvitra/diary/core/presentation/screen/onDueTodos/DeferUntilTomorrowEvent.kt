package org.welvitra.diary.core.presentation.screen.onDueTodos

data class DeferUntilTomorrowEvent(val todoSection: String) : OnDueTodosEvent()

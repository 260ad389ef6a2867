package org.welvitra.diary.core.presentation.screen.timeline

data class UncheckTodoSectionEvent(val todoSection: String) : TimelineEvent()

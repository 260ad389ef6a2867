package org.welvitra.diary.core.presentation.screen.timeline

data class DeleteTodoSectionEvent(
        val todoSection: String
) : TimelineEvent()

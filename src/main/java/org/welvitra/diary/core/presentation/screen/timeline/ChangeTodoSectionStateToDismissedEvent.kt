package org.welvitra.diary.core.presentation.screen.timeline

/**
 * Same shape as the done event; only the type tells them apart.
 */
data class ChangeTodoSectionStateToDismissedEvent(
        val sectionId: String
) : TimelineEvent()

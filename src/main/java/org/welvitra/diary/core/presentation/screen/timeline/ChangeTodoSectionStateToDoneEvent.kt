package org.welvitra.diary.core.presentation.screen.timeline

/**
 * Same shape as the dismissed event; only the type tells them apart.
 */
data class ChangeTodoSectionStateToDoneEvent(
        val sectionId: String
) : TimelineEvent()

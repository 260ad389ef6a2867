package org.welvitra.diary.appcore.presentation.feature.timeline

/**
 * Two events for the same sectionId compare equal.
 */
data class ChangeTodoSectionStateToDismissedEvent(val sectionId: String) : TimelineEvent()

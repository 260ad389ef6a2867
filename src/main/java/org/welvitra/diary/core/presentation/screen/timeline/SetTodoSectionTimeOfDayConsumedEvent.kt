package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.LocalTime

/**
 * time is core.component's LocalTime, not the Joda type.
 */
data class SetTodoSectionTimeOfDayConsumedEvent(val todoSection: String, val time: LocalTime) : TimelineEvent()

package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.core.component.LocalTime

/**
 * This uses the core component LocalTime, not a Joda type.
 */
data class SetTodoSectionTimeOfDayConsumedEvent(
    val todoSection: String,
    val time: LocalTime
) : TodoSectionsTimelineEvent()

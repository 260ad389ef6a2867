package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.TodoSection

/**
 * start and end are DateTimeDate values, not full times, for the section's new interval.
 */
data class UpdateIntervalEvent(val todoSection: TodoSection, val start: DateTimeDate, val end: DateTimeDate)
    : TodoSectionsTimelineEvent()

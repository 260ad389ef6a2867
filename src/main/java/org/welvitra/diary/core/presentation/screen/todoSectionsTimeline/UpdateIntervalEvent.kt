package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.core.component.DateTimeDate

data class UpdateIntervalEvent (
        val todoSection: String,
        val start: DateTimeDate,
        val end: DateTimeDate
): TodoSectionsTimelineEvent()

package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.joda.time.DateTime

/**
 * reminderTime is a Joda DateTime, so it carries a date, time and zone.
 */
data class SetReminderEvent(
    val reminderTime: DateTime,
    val todoSection: String
) : TodoSectionsTimelineEvent()

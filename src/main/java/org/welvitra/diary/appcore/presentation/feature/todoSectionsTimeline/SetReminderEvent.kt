package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.TodoSection
import org.joda.time.DateTime

/**
 * reminderTime is a Joda DateTime, so it carries its own time zone.
 */
data class SetReminderEvent(val reminderTime: DateTime, val todoSection: TodoSection) : TodoSectionsTimelineEvent()

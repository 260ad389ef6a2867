package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import org.welvitra.diary.appcore.entity.TodoSection
import org.joda.time.DateTime

/**
 * reminderTime is a joda DateTime, a full time, unlike DateTimeDate elsewhere.
 */
data class SetReminderEvent(val reminderTime: DateTime, val todoSection: TodoSection)
    : TodosOfRangeEvent()

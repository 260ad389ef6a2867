package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.entity.TodoSection
import org.joda.time.DateTime

/**
 * Carries the section and the moment for its reminder.
 */
data class SetReminderEvent(val todoSection: TodoSection, val dateTime: DateTime): TodosOfTheDayEvent()

package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.component.LocalTime
import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Uses the app's own LocalTime type, unlike the Joda DateTime in SetReminderEvent.
 */
data class SetTodoSectionTimeOfDayConsumedEvent(val todoSection: TodoSection, val time: LocalTime) : TimelineEvent()

package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import org.welvitra.diary.appcore.entity.TodoSection
import org.joda.time.DateTime

/**
 * Pairs a reminder time with the section it applies to.
 */
data class SetReminderEvent(val reminderTime: DateTime, val todoSection: TodoSection) : OnDueTodosEvent()

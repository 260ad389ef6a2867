package org.welvitra.diary.core.presentation.screen.onDueTodos

import org.joda.time.DateTime

data class SetReminderEvent(val reminderTime: DateTime, val todoSection: String): OnDueTodosEvent()

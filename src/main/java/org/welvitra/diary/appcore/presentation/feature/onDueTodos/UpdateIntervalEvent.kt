package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Carries the new start and end dates for the section's interval.
 */
data class UpdateIntervalEvent(val todoSection: TodoSection, val start: DateTimeDate, val end: DateTimeDate) : OnDueTodosEvent()

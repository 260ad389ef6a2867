package org.welvitra.diary.core.presentation.screen.onDueTodos

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Start and interval for one String-identified section travel together in a single event.
 */
data class UpdateIntervalEvent(val todoSection: String, val start: DateTimeDate, val interval: TodoSectionInterval): OnDueTodosEvent()

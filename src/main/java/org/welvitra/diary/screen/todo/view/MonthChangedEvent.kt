package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.business.time.DateTimeMonth

/**
 * Carries the month; as a data class, two events for the same month compare equal.
 */
data class MonthChangedEvent(val month: DateTimeMonth): TodoEvent()

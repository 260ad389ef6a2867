package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.business.time.DateTimeDate

/**
 * Carries the new date; as a data class, two events for the same date compare equal.
 */
data class SelectedDateChangedEvent(val date: DateTimeDate): TodoEvent()

/*
 * Asks for date to become the calendar's selected date.
 */
package org.welvitra.diary.appcore.presentation.screen.planningCalendar

import org.welvitra.diary.core.component.DateTimeDate

data class SelectDateEvent(val date: DateTimeDate): PlanningCalendarEvent()

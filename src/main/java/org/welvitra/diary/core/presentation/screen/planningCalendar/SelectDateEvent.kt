/*
 * Event carrying the one date to select on the planning calendar.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import org.welvitra.diary.core.component.DateTimeDate

data class SelectDateEvent(val date: DateTimeDate) : PlanningCalendarEvent()

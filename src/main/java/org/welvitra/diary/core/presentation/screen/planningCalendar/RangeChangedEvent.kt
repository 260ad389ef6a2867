/*
 * Event carrying the new from and to dates of the visible calendar range.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import org.welvitra.diary.core.component.DateTimeDate

data class RangeChangedEvent(val from: DateTimeDate, val to: DateTimeDate) : PlanningCalendarEvent()

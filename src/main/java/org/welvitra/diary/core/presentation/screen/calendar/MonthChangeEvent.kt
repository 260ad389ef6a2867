/*
 * A calendar event carrying one date; equal dates make equal events.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.core.component.DateTimeDate

data class MonthChangeEvent(val date: DateTimeDate) : CalendarEvent()

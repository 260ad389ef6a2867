/*
 * Calendar event carrying a new date for the screen.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.core.component.DateTimeDate

data class DateChangeEvent(val date: DateTimeDate): CalendarEvent()

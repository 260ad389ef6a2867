/*
 * Calendar event that carries the DateTimeDate a date change refers to.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.business.time.DateTimeDate

data class DateChangeEvent(val date: DateTimeDate): CalendarEvent()

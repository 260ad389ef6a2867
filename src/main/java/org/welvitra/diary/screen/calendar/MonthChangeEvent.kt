/*
 * Calendar event that carries the DateTimeDate a month change refers to.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.business.time.DateTimeDate

data class MonthChangeEvent(val date: DateTimeDate): CalendarEvent()

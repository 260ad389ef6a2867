/*
 * Calendar event carrying the date for a change of month.
 */
package org.welvitra.diary.appcore.presentation.screen.calendar

import org.welvitra.diary.appcore.component.DateTimeDate

data class MonthChangeEvent(
        val date: DateTimeDate
): CalendarEvent()

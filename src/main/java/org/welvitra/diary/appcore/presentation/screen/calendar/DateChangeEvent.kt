/*
 * Carries the selected date, and as a data class, equal dates give equal events.
 */
package org.welvitra.diary.appcore.presentation.screen.calendar

import org.welvitra.diary.appcore.component.DateTimeDate

data class DateChangeEvent(val date: DateTimeDate) : CalendarEvent()

/*
 * Carries a reminder's target calendarId and title, plus optional description, date and timeOfDay,
 * as an ExternalCalendarItemInsertModel.
 */
package component.externalCalendar

import org.welvitra.diary.core.component.DateTimeDate
import support.LocalTime

data class AppleCalendarReminderInsertModel(
    val calendarId: String,
    val title: String,
    val description: String?,
    val date: DateTimeDate?,
    val timeOfDay: LocalTime?,
): ExternalCalendarItemInsertModel

/*
 * Carries reminder changes as an ExternalCalendarItemUpdateModel; every field is nullable, and
 * none names the calendar or reminder.
 */
package component.externalCalendar

import org.welvitra.diary.core.component.DateTimeDate
import support.LocalTime

data class AppleCalendarReminderUpdateModel(
    val title: String?,
    val note: String?,
    val date: DateTimeDate?,
    val timeOfDay: LocalTime?,
    val completed: Boolean?,
): ExternalCalendarItemUpdateModel

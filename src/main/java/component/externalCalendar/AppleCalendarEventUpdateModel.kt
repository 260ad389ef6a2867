/*
 * Holds the title, note, time and original start date for an external calendar event update; all
 * four fields are nullable.
 */
package component.externalCalendar

import org.welvitra.diary.core.component.DateTimeDate

data class AppleCalendarEventUpdateModel(
        val title: String?,
        val note: String?,
        val time: ExternalCalendarEventTime?,
        val originalStartDate: DateTimeDate?
): ExternalCalendarItemUpdateModel

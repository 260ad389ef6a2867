/*
 * Holds the settings for a past/future calendar: an optional organizer filter, a start date and an
 * optional list of priorities.
 */
package component.pastFutureCalendar

import business.data.search.OrganizerFilter

import entity.support.Priority

import org.welvitra.diary.core.component.DateTimeDate

data class PastFutureCalendarConfigs(
    val filter: OrganizerFilter?,
    val since: DateTimeDate,
    val priority: List<Priority>?,
)

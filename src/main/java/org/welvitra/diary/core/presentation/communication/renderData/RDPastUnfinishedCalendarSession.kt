/*
 * Pairs a calendar-session render item with the resolution chosen for it.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPastUnfinishedCalendarSession(
    val session: RDUIScheduledDateItem.CalendarSession,
    val resolution: RDPastUnfinishedCalendarSessionResolution
)

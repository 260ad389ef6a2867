/*
 * Carries a calendar id, event id and url as render data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDOnGoogleCalendarData(
    val calendarId: String,
    val eventId: String,
    val url: String
)

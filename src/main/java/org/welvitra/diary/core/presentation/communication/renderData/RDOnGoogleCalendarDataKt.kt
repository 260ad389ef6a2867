/*
 * Maps OnGoogleCalendarData to RDOnGoogleCalendarData, copying calendarId, eventId and url by
 * position.
 */
@file:JvmName("RDOnGoogleCalendarDataKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.OnGoogleCalendarData

fun OnGoogleCalendarData.toRD() =
    RDOnGoogleCalendarData(
        calendarId,
        eventId,
        url
    )

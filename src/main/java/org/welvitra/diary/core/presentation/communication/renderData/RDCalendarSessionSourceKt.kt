/*
 * Maps the scheduler's item source to calendar-session render data. INTERNAL becomes Internal and
 * EXTERNAL becomes GoogleCalendar, and the when has no else branch.
 */
@file:JvmName("RDCalendarSessionSourceKt")

package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDCalendarSessionSource
import entity.support.dateScheduler.ScheduledItemSource

fun ScheduledItemSource.toRD(): RDCalendarSessionSource {
    return when (this) {
        ScheduledItemSource.INTERNAL -> RDCalendarSessionSource.Internal
        ScheduledItemSource.EXTERNAL -> RDCalendarSessionSource.GoogleCalendar
    }
}

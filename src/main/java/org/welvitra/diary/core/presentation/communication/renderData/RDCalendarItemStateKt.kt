/*
 * Maps a domain CalendarItemState to the RDCalendarItemState case with the same name, one to one.
 */
@file:JvmName("RDCalendarItemStateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.calendarPin.CalendarItemState

fun CalendarItemState.toRD(): RDCalendarItemState {
    // Both branches return the shared singleton objects rather than new instances.
    return when (this) {
        is CalendarItemState.InEffect -> RDCalendarItemState.InEffect
        is CalendarItemState.Dismissed -> RDCalendarItemState.Dismissed
    }
}

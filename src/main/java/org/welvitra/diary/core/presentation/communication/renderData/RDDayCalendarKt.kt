/*
 * Converts a DayCalendar while keeping the specific plan types, and copies allDayIndex unchanged.
 */
@file:JvmName("RDDayCalendarKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.DayCalendar

fun DayCalendar.toRD() = RDDayCalendar(
        allDay.toRDAllDay(),
        blocks.map { it.toRDBlock() },
        allDayIndex
)

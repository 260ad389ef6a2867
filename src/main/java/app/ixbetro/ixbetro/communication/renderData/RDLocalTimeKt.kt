/*
 * Copies hour and minute from the core LocalTime into an RDLocalTime, unchanged.
 */
@file:JvmName("RDLocalTimeKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.component.LocalTime

fun LocalTime.toRD(): RDLocalTime {
    return RDLocalTime(hourOfDay, minuteOfHour)
}

/*
 * Converts times both ways between core and render data; both fields pass through unchanged, with
 * no range check.
 */
package presentation.communication.renderData

import support.LocalTime

fun LocalTime.toRD() =
    RDLocalTime(hourOfDay, minuteOfHour)

fun RDLocalTime.toCore() =
    LocalTime(hourOfDay, minuteOfHour)

/*
 * Copies a LocalTime's hour of day and minute of hour into LocalTimeSerializable.
 */
package serializable

import support.LocalTime

fun LocalTime.toSerializable(): LocalTimeSerializable {
    return LocalTimeSerializable(this.hourOfDay, this.minuteOfHour)
}

/*
 * Models a time of day as all day, from a start, or between two times.
 */
package serializable

import support.LocalTime

sealed class TimeOfDaySchema1(open val from: LocalTime) {
    object AllDay: TimeOfDaySchema1(LocalTime(0, 0))
    data class From(override val from: LocalTime) : TimeOfDaySchema1(from)
    data class Between(override val from: LocalTime, val to: LocalTime) : TimeOfDaySchema1(from)
}

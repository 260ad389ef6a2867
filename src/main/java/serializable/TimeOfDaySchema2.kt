/*
 * Represents a time of day as one of three variants, each with an optional duration.
 */
package serializable

import com.soywiz.klock.TimeSpan

import support.LocalTime

sealed class TimeOfDaySchema2(open val duration: TimeSpan?) {

    /**
     * Duration defaults to null, so AllDay() needs no arguments.
     */
    data class AllDay(override val duration: TimeSpan? = null) : TimeOfDaySchema2(duration)

    data class Block(val block: String, val index: Int, override val duration: TimeSpan?) : TimeOfDaySchema2(duration)

    data class Exact(val from: LocalTime, override val duration: TimeSpan?) : TimeOfDaySchema2(duration)
}

/*
 * Mirrors the domain's day-of-month rule as a serializable sealed hierarchy, and toRD maps each
 * domain case to its render counterpart, converting weekdays through their own toRD. Every render
 * case except Day checks its bounds in init, so a domain value outside those ranges throws during
 * conversion rather than later.
 */
package presentation.communication.renderData

import component.schedule.DayOfMonth
import kotlinx.serialization.Serializable

fun DayOfMonth.toRD(): RDDayOfMonth = when (this) {
    is DayOfMonth.Day -> RDDayOfMonth.Day(this.day)
    is DayOfMonth.LastDay -> RDDayOfMonth.LastDay(this.offset)
    is DayOfMonth.FirstWeekDay -> RDDayOfMonth.FirstWeekDay(this.weekDay.toRD(), this.weekOffset)
    is DayOfMonth.LastWeekDay -> RDDayOfMonth.LastWeekDay(this.weekDay.toRD(), this.weekOffset)
}

@Serializable
sealed class RDDayOfMonth {
    @Serializable
    data class Day(val day: Int): RDDayOfMonth()

    @Serializable
    data class LastDay(val offset: Int): RDDayOfMonth() {
        init {
            // Accepts offsets 0 through 30; 31 or any negative value throws
            // IllegalArgumentException.
            require(offset in 0..<31);
        }
    }

    @Serializable
    data class FirstWeekDay(val weekDay: RDWeekDay, val weekOffset: Int): RDDayOfMonth() {
        init {
            // Accepts weekOffset 0 through 4, the same range LastWeekDay enforces below; 5 throws.
            require(weekOffset in 0..<5);
        }
    }

    @Serializable
    data class LastWeekDay(val weekDay: RDWeekDay, val weekOffset: Int): RDDayOfMonth() {
        init {
            require(weekOffset in 0..<5);
        }
    }
}

package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDDayOfMonth {
    @Serializable
    data class Day(val day: Int): RDDayOfMonth()

    @Serializable
    data class LastDay(val offset: Int): RDDayOfMonth() {
        init {
            // Allows 0 through 30; other values throw IllegalArgumentException on construction.
            require(offset in 0..<31);
        }
    }

    @Serializable
    data class FirstWeekDay(val weekDay: RDWeekDay, val weekOffset: Int): RDDayOfMonth() {
        init {
            // Allows 0 through 4, throwing otherwise.
            require(weekOffset in 0..<5);
        }
    }

    @Serializable
    data class LastWeekDay(val weekDay: RDWeekDay, val weekOffset: Int): RDDayOfMonth() {
        init {
            // Same 0 through 4 rule.
            require(weekOffset in 0..<5);
        }
    }
}

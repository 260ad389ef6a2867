/*
 * Deprecated sealed span type, either Indefinite or a count of days, each tagged with an int code.
 */
package entity

import utils.atLeastOne

@Deprecated("Deprecated")
sealed class TaskInstanceSpan(val intValue: Int) {
    object Indefinite : TaskInstanceSpan(INDEFINITE)

    data class Days(val daysCount: Int) : TaskInstanceSpan(DAYS) {
        init {
            require(daysCount >= 1)
        }
    }

    companion object {
        fun defaultValue(): TaskInstanceSpan = TaskInstanceSpan.Indefinite

        /**
         * Null yields Indefinite; otherwise the count goes through atLeastOne, and Days throws
         * IllegalArgumentException if it is still below 1.
         */
        fun fromDaysCount(daysCount: Int?): TaskInstanceSpan {
            return if (daysCount == null) Indefinite else Days(daysCount.atLeastOne())
        }

        const val DAYS = 0
        const val INDEFINITE = 1
    }
}

/*
 * Models a relative scheduling date as a minimum number of days, either alone or paired with a
 * theme or block string. Every variant rejects a negative day count when it is constructed.
 */
package entity.support.dateScheduler

sealed class RelativeSchedulingDate(
    open val afterAtLeastNumberOfDay: Int
) {

    data class Exact(override val afterAtLeastNumberOfDay: Int): RelativeSchedulingDate(
        afterAtLeastNumberOfDay
    ) {
        init {
            // require throws IllegalArgumentException, so Exact(-1) fails while Exact(0) is
            // accepted; the other two variants check the same way.
            require(afterAtLeastNumberOfDay >= 0)
        }
    }

    data class DateOfTheme(override val afterAtLeastNumberOfDay: Int, val theme: String): RelativeSchedulingDate(
        afterAtLeastNumberOfDay
    ) {
        init {
            require(afterAtLeastNumberOfDay >= 0)
        }
    }

    data class DateWithBlock(override val afterAtLeastNumberOfDay: Int, val block: String): RelativeSchedulingDate(
        afterAtLeastNumberOfDay
    ) {
        init {
            require(afterAtLeastNumberOfDay >= 0)
        }
    }
}

/*
 * Models an item's lifecycle as a sealed hierarchy in which each state carries a fixed integer
 * code. The companion's parsers rebuild a state from that code. The two finished states share the
 * Ended parent, so one type check covers both.
 */
package entity.support

/**
 * 1: On due
 * 2: Completed
 * 3: Dismissed
 */
sealed class CompletableItemState(val intValue: Int) {

    data object OnDue : CompletableItemState(INT_VALUE_ON_DUE)

    sealed class Ended(intValue: Int) : CompletableItemState(intValue) {
        data object Completed : Ended(INT_VALUE_COMPLETED)
        data object Dismissed : Ended(INT_VALUE_DISMISSED)
    }

    companion object {
        const val INT_VALUE_ON_DUE = 1

        const val INT_VALUE_COMPLETED = 2

        const val INT_VALUE_DISMISSED = 3

        fun defaultValue(): CompletableItemState = OnDue

        /**
         * Strict parse: any other code, such as 0, throws IllegalArgumentException with no
         * message.
         */
        fun fromIntValue(intValue: Int): CompletableItemState {
            return when (intValue) {
                INT_VALUE_ON_DUE -> OnDue
                INT_VALUE_COMPLETED -> Ended.Completed
                INT_VALUE_DISMISSED -> Ended.Dismissed
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Lenient parse: null or an unknown code such as 7 yields OnDue instead of throwing.
         */
        fun fromIntValueOrDefault(intValue: Int?): CompletableItemState {
            return when (intValue) {
                INT_VALUE_ON_DUE -> OnDue
                INT_VALUE_COMPLETED -> Ended.Completed
                INT_VALUE_DISMISSED -> Ended.Dismissed
                else -> defaultValue()
            }
        }

        /**
         * Maps true to Completed and false to Dismissed, so it never returns OnDue.
         */
        fun ended(completed: Boolean): CompletableItemState {
            return if (completed) Ended.Completed else Ended.Dismissed
        }
    }
}

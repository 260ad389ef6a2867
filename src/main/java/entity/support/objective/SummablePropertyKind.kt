/*
 * Maps each summable property kind to a fixed integer code and back, so a kind can be stored as an
 * Int.
 */
package entity.support.objective

sealed class SummablePropertyKind {
    object Quantity: SummablePropertyKind() {
        override val intValue: Int = 0
    }
    object Duration: SummablePropertyKind() {
        override val intValue: Int = 1
    }

    abstract val intValue: Int
    companion object {
        /**
         * Reverses intValue: 0 gives Quantity, 1 gives Duration, and any other code throws
         * IllegalArgumentException.
         */
        fun fromIntValue(int: Int): SummablePropertyKind {
            return when(int) {
                0 -> Quantity
                1 -> Duration
                else -> throw IllegalArgumentException("SummablePropertyKind unknown intValue $int")
            }
        }
    }
}

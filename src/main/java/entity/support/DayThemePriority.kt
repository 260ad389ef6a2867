/*
 * Priorities are stored by ordinal: 0 is LOW, 1 MEDIUM, 2 HIGH.
 */
package entity.support

enum class DayThemePriority {
    LOW,
    MEDIUM,
    HIGH;

    companion object {
        fun defaultValue(): DayThemePriority {
            return LOW
        }

        /**
         * Null or an unknown ordinal such as 5 yields LOW.
         */
        fun fromIntValueOrDefault(intValue: Int?): DayThemePriority {
            return entries.associateBy { it.ordinal }[intValue ?: 0] ?: defaultValue()
        }

        /**
         * An ordinal outside 0..2 throws NullPointerException through !!.
         */
        fun fromIntValue(intValue: Int): DayThemePriority {
            return entries.associateBy { it.ordinal }[intValue]!!
        }
    }
}

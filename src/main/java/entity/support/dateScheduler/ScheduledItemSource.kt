/*
 * Two sources, read from ints by ordinal. A null int reads as INTERNAL.
 */
package entity.support.dateScheduler

enum class ScheduledItemSource {
    INTERNAL,
    EXTERNAL;

    companion object {
        /**
         * Any int outside 0..1 throws NullPointerException at !!.
         */
        fun fromIntValue(intValue: Int) = values().associateBy(ScheduledItemSource::ordinal)[intValue]!!
        fun fromIntValueOrDefault(intValue: Int?) = fromIntValue(intValue ?: 0)
    }
}

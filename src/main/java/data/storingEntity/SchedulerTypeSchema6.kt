/*
 * Maps stored integers to scheduler types by declaration order, so reordering constants changes
 * what stored values mean.
 */
package data.storingEntity

enum class SchedulerTypeSchema6 {
    REMINDER,
    CALENDAR_SESSION,
    DAY_THEME;

    companion object {
        /**
         * A null value falls back to 0, which gives REMINDER.
         */
        fun fromIntValueOrDefault(intValue: Int?) = fromIntValue(intValue ?: 0)

        /**
         * For example, 1 gives CALENDAR_SESSION; any value outside 0 to 2 makes the !! throw.
         */
        fun fromIntValue(intValue: Int) = enumValues<SchedulerTypeSchema6>().associateBy(SchedulerTypeSchema6::ordinal)[intValue]!!
    }
}

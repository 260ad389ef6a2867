/*
 * Lists the scheduler kinds, which are stored as ordinals, so reordering entries changes what
 * stored values mean.
 */
package entity.support.dateScheduler

enum class SchedulerType {
    REMINDER,
    CALENDAR_SESSION,
    DAY_THEME,
    PINNED_ITEM,
    EXTERNAL_CALENDAR,
    TRACKER;

    companion object {
        /**
         * Null falls back to 0, which maps to REMINDER.
         */
        fun fromIntValueOrDefault(intValue: Int?) = fromIntValue(intValue ?: 0)

        fun fromIntValue(intValue: Int): SchedulerType {
            // An int with no matching ordinal makes !! throw a NullPointerException.
            return SchedulerType.values().associateBy(SchedulerType::ordinal)[intValue]!!
        }
    }
}


val SchedulerType.intValue get() = ordinal

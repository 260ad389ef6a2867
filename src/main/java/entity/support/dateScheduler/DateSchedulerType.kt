/*
 * Lists the kinds of date scheduler; each kind is stored as its ordinal.
 */
package entity.support.dateScheduler

enum class DateSchedulerType {
    REMINDER,
    CALENDAR_SESSION,
    DAY_THEME,
    ;

    companion object {
        /**
         * Null reads as 0, which is REMINDER; an index with no entry throws at the !!.
         */
        fun fromIntValueOrDefault(intValue: Int?): DateSchedulerType {
            return fromIntValue(intValue ?: 0)
        }

        fun fromIntValue(intValue: Int): DateSchedulerType {
            return entries.associateBy(DateSchedulerType::ordinal)[intValue]!!;
        }

    }


}

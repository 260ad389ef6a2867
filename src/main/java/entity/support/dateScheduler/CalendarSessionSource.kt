/*
 * Lists where a calendar session comes from; each source is stored as its ordinal.
 */
package entity.support.dateScheduler

enum class CalendarSessionSource {
    INTERNAL,
    GOOGLE_CALENDAR,
    ;

    companion object {
        /**
         * Null reads as 0, which is INTERNAL; an index with no entry throws at the !!.
         */
        fun fromIntValueOrDefault(intValue: Int?): CalendarSessionSource {
            return fromIntValue(intValue ?: 0)
        }

        fun fromIntValue(intValue: Int): CalendarSessionSource {
            return entries.associateBy(CalendarSessionSource::ordinal)[intValue]!!;
        }

    }

}

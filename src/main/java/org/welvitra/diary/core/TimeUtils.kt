package org.welvitra.diary.core

import org.joda.time.Period

object TimeUtils {

    fun periodFromDays(days: Int): Period {
        return Period.days(days)
    }

    fun periodFromHours(hours: Int): Period {
        return Period.hours(hours)
    }

    fun periodFromMinutes(minutes: Int): Period {
        return Period.minutes(minutes)
    }

    /**
     * A month period is calendar-based. Added to different dates, Period.months(1) spans 28 to 31
     * days.
     */
    fun periodFromMonths(months: Int): Period {
        return Period.months(months)
    }

    fun periodFromSeconds(seconds: Int): Period {
        return Period.seconds(seconds)
    }

    fun periodFromWeeks(weeks: Int): Period {
        return Period.weeks(weeks)
    }

    fun periodFromYears(years: Int): Period {
        return Period.years(years)
    }
}

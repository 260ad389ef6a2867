/*
 * Gives the calendar month containing a DateTimeDate as start-of-day millis of its first day and
 * of the next month's first day, a half-open range [start, startNextMonth), plus monthOfYear from
 * 1 to 12.
 */
package org.welvitra.diary.business.time

import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.joda.time.DateTime

class DateTimeMonth (private val dateOfTheMonth: DateTimeDate){
    constructor(dateTime: DateTime): this(DateTimeDate(dateTime))
    constructor(): this(DateTimeDate())

    private val startLazy = lazyFast { dateOfTheMonth.dateMidNight.withDayOfMonth(1).millis }
    val start by startLazy

    private val startNextMonthLazy = lazyFast { dateOfTheMonth.dateMidNight.plusMonths(1).withDayOfMonth(1).millis }
    val startNextMonth by startNextMonthLazy

    private val monthOfYearLazy = lazyFast { dateOfTheMonth.dateMidNight.monthOfYear }
    val monthOfYear by monthOfYearLazy

}

/*
 * Models one calendar month around a DateTimeDate and derives its first and last day, epoch-millis
 * bounds, month number and year, each computed once on first read. The secondary constructors move
 * the given date to the start of its month, while the primary one keeps whatever day it is given.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.joda.time.DateTime

data class DateTimeMonth (private val dateOfTheMonth: DateTimeDate){
    constructor(): this(DateTimeDate().startOfMonth())
    constructor(dateTime: DateTime): this(DateTimeDate(dateTime).startOfMonth())

    val firstDay by lazyFast{dateOfTheMonth.startOfMonth()}
    /**
     * Example for March: plus one month gives April, day 1 gives April 1, minus one day gives
     * March 31.
     */
    val lastDay by lazyFast{dateOfTheMonth.plusMonths(1).withDayOfMonth(1).plusDays(-1)}
    val start by lazyFast{dateOfTheMonth.dateMidNight.withDayOfMonth(1).millis}
    val startNextMonth by lazyFast{dateOfTheMonth.dateMidNight.plusMonths(1).withDayOfMonth(1).millis}
    val monthOfYear by lazyFast{dateOfTheMonth.dateMidNight.monthOfYear}
    val year by lazyFast{dateOfTheMonth.dateMidNight.year}

    /**
     * Compares start-of-month millis, so it matches two instances holding different days of the
     * same month, which data-class equality would not.
     */
    fun isSameMonth(another: DateTimeMonth): Boolean{
       return dateOfTheMonth.startOfMonth().millis == another.dateOfTheMonth.startOfMonth().millis
    }

    fun plusMonth(plus: Int): DateTimeMonth {
        return DateTimeMonth(dateOfTheMonth.plusMonths(plus))
    }

    fun forDayOfMonth(dayOfMonth: Int): DateTimeDate {
        return firstDay.withDayOfMonth(dayOfMonth)
    }

}

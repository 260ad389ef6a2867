/*
 * Iterable over each date from start to endInclusive, one day per step, through DateIterator.
 */
package org.welvitra.diary.core.component

open class DateProgression(val start: DateTimeDate, val endInclusive: DateTimeDate) : Iterable<DateTimeDate> {


    override fun iterator(): Iterator<DateTimeDate> = DateIterator(start, endInclusive)
}

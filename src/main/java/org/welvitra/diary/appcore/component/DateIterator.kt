/*
 * Walks calendar dates one day at a time from start through endInclusive. The end date is
 * included.
 */
package org.welvitra.diary.appcore.component

class DateIterator(val start: DateTimeDate, val endInclusive: DateTimeDate): Iterator<DateTimeDate> {

    private var current = start

    /**
     * If start is after endInclusive, the iteration yields nothing.
     */
    override fun hasNext(): Boolean = current <= endInclusive

    override fun next(): DateTimeDate {
        val result = current
        current = current.plusDays(1)
        return result
    }
}

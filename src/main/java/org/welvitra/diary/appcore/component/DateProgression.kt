/*
 * Makes a date span usable in for-loops. Each call to iterator starts a fresh DateIterator.
 */
package org.welvitra.diary.appcore.component

open class DateProgression(
        val start: DateTimeDate,
        val endInclusive: DateTimeDate
) : Iterable<DateTimeDate> {
    override fun iterator(): Iterator<DateTimeDate> = DateIterator(start, endInclusive)
}

/*
 * Makes a month range iterable; each iterator() call builds a fresh MonthIterator over the same
 * two bounds.
 */
package org.welvitra.diary.core.component

public open class MonthProgression(public val start: DateTimeMonth, public val endInclusive: DateTimeMonth): Iterable<DateTimeMonth> {
    override fun iterator(): Iterator<DateTimeMonth> = MonthIterator(start, endInclusive)
}

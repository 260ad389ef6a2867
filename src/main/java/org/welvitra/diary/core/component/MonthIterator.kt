/*
 * Steps one month at a time from start through endInclusive, remembering the last yielded month.
 */
package org.welvitra.diary.core.component

class MonthIterator(val start: DateTimeMonth, val endInclusive: DateTimeMonth): Iterator<DateTimeMonth> {
    private var current: DateTimeMonth? = null
    override fun hasNext(): Boolean {
        // Start is yielded first, unless it lies after endInclusive.
        return if (current == null) start <= endInclusive else current!! < endInclusive
    }

    /**
     * The first call yields start; for example, January to March gives January, February and
     * March, and then hasNext is false.
     */
    override fun next(): DateTimeMonth {
        return (current?.plusMonth(1) ?: start).also { current = it }
    }
}

package org.welvitra.diary.core.component

class MonthIterator(val start: DateTimeMonth, val endInclusive: DateTimeMonth): Iterator<DateTimeMonth> {
    private var current: DateTimeMonth? = null
    override fun hasNext(): Boolean {
        // Start is always yielded first, so start after endInclusive still yields start once.
        return !(current != null && current!! >= endInclusive)
    }

    override fun next(): DateTimeMonth {
        return (current?.plusMonth(1) ?: start).also { current = it }
    }
}

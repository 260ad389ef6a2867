package org.welvitra.diary.core.component

class DateIterator(val start: DateTimeDate, val endInclusive: DateTimeDate) : Iterator<DateTimeDate> {
    private var current: DateTimeDate? = null  // `null` means "hasn't been initialized yet"
    /**
     * An unstarted iterator yields start first, unless start is after endInclusive.
     */
    override fun hasNext(): Boolean = if (current == null) start <= endInclusive else current!! < endInclusive

    override fun next(): DateTimeDate {
        val result = current?.plusDays(1) ?: start
        current = result
        return result
    }
}

package component

internal class WeekIterator(val start: DateTimeWeek, val endInclusive: DateTimeWeek) : Iterator<DateTimeWeek> {
    private var current: DateTimeWeek? = null

    override fun hasNext(): Boolean {
        // Null means nothing has been yielded yet, so start is returned first unless it
        // lies after endInclusive.
        return if (current == null) start <= endInclusive else current!! < endInclusive
    }

    override fun next(): DateTimeWeek {
        return (current?.plusWeek(1) ?: start).also {
            current = it
        }
    }
}

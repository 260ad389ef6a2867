package component

internal class WeekIterator(val start: DateTimeWeek, val endInclusive: DateTimeWeek) : Iterator<DateTimeWeek> {
    private var current: DateTimeWeek? = null

    override fun hasNext(): Boolean {
        // Null means nothing has been yielded yet, so start is always returned first, even if it
        // lies after endInclusive.
        return current == null || current!! < endInclusive
    }

    override fun next(): DateTimeWeek {
        return (current?.plusWeek(1) ?: start).also {
            current = it
        }
    }
}

/*
 * Makes a week span iterable; each iterator() call starts a fresh WeekIterator.
 */
package component

internal open class WeekProgression(val start: DateTimeWeek, val endInclusive: DateTimeWeek): Iterable<DateTimeWeek> {
    override fun iterator(): Iterator<DateTimeWeek> {
        return WeekIterator(start, endInclusive)
    }

}

package operation.statistics

import business.data.statistics.OrganizerStatistics

class OrganizerRecordsDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val p1 = o1 as OrganizerStatistics
        val p2 = o2 as OrganizerStatistics
        // Entries without records this period sort after all others, ordered by their previous period count
        val o1C = p1.recordsCount.thisPeriod.takeIf { it != 0 } ?: (Int.MIN_VALUE + p1.recordsCount.previousPeriod)
        val o2C = p2.recordsCount.thisPeriod.takeIf { it != 0 } ?: (Int.MIN_VALUE + p2.recordsCount.previousPeriod)
        // Swapped arguments put higher counts first. Example: zero this period with 5 previously
        // maps to Int.MIN_VALUE + 5, below any positive count.
        return compareValues(o2C, o1C)
    }
}

/*
 * Orders TrackerStatistics by recordsCount.thisPeriod, highest first; entries with equal counts,
 * including zero, compare as equal.
 */
package operation.statistics

import business.data.statistics.TrackerStatistics

class TrackerRecordsDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val p1 = o1 as TrackerStatistics
        val p2 = o2 as TrackerStatistics
        return compareValues(p2.recordsCount.thisPeriod, p1.recordsCount.thisPeriod)
    }
}

/*
 * Sorts pairs whose second value is a SuccessCount by thisPeriodSuccess, highest first; equal
 * counts compare as zero.
 */
package operation.statistics

import business.data.statistics.StatisticsValue

class HabitsSuccessDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val p1 = o1 as Pair<*, StatisticsValue.SuccessCount>
        val p2 = o2 as Pair<*, StatisticsValue.SuccessCount>
        return compareValues(p2.second.thisPeriodSuccess, p1.second.thisPeriodSuccess)
    }
}

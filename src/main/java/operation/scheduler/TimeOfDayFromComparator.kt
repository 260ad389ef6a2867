/*
 * Sorts scheduled items by the start of their time of day, and defers to the supplied comparator
 * when the starts are equal.
 */
package operation.scheduler

import entity.ScheduledItem
import entity.timeOfDayOrNull

class TimeOfDayFromComparator(private val thenBy: Comparator<ScheduledItem>) : Comparator<ScheduledItem> {
    override fun compare(o1: ScheduledItem, o2: ScheduledItem): Int {
        // Start time takes priority; thenBy only breaks its ties.
        val it1 = o1.timeOfDayOrNull
        val it2 = o2.timeOfDayOrNull
        // An item with no time of day, or no start, sorts before any item that has one, because
        // compareValues ranks null below every value.
        val comparisonFrom = compareValues(it1?.from, it2?.from)
        if (comparisonFrom != 0) return comparisonFrom
        return thenBy.compare(o1, o2)
    }
}

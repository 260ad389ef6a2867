package operation.scheduler

import entity.ScheduledItem
import entity.timeOfDayOrNull

class TimeOfDayFromComparator(private val thenBy: Comparator<ScheduledItem>) : Comparator<ScheduledItem> {
    override fun compare(o1: ScheduledItem, o2: ScheduledItem): Int {
        // thenBy takes priority; start time only breaks its ties.
        val comparisonThenBy = thenBy.compare(o1, o2)
        if (comparisonThenBy != 0) return comparisonThenBy
        val it1 = o1.timeOfDayOrNull
        val it2 = o2.timeOfDayOrNull
        // Untimed items sort first.
        return compareValues(it1?.from, it2?.from)
    }
}

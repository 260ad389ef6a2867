/*
 * Wraps another comparator and breaks its ties by the items' order, highest first.
 */
package operation.scheduler

import entity.ScheduledItem

class OrderDescendingComparator(private val thenByDescending: Comparator<ScheduledItem>) : Comparator<ScheduledItem> {
    override fun compare(o1: ScheduledItem, o2: ScheduledItem): Int {
        val comparisonThenBy = thenByDescending.compare(o1, o2)
        return if (comparisonThenBy != 0) {
            comparisonThenBy
        } else{
            // The arguments are swapped, so orders 3 and 5 give a positive result and the item
            // with order 5 sorts first.
            compareValues(o2.order, o1.order)
        }

    }
}

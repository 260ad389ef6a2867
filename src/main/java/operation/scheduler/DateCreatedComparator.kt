/*
 * Orders scheduled items by the creation date in their metadata, earliest first.
 */
package operation.scheduler

import entity.ScheduledItem

class DateCreatedComparator : Comparator<ScheduledItem> {
    override fun compare(o1: ScheduledItem, o2: ScheduledItem): Int {
        return compareValues(o1.metaData.dateCreated, o2.metaData.dateCreated)
    }
}

/*
 * Orders month backlogs by the start millis of their month, earliest first.
 */
package business.useCase

import entity.support.dateScheduler.MonthBacklog

class MonthBacklogStartComparator<T>: Comparator<MonthBacklog> {
    override fun compare(o1: MonthBacklog, o2: MonthBacklog): Int {
        return compareValues(o1.month.startNoTzMillis, o2.month.startNoTzMillis)
    }
}

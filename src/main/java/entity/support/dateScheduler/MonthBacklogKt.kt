/*
 * Copies a month backlog, ordering month and week items with sortByOrder1 and weeks by their
 * Monday.
 */
@file:JvmName("MonthBacklogKt")

package entity.support.dateScheduler

import utils.sortByOrder1

fun MonthBacklog.sorted(): MonthBacklog {
    return this.copy(
            forMonth = forMonth.sortByOrder1(),
            weeks = weeks.map { it.copy(items = it.items.sortByOrder1()) }
                    .sortedBy { it.week.monday }
    )
}

/*
 * Keys scheduled items by scheduler id and date, skipping items with no scheduler instance or no
 * date; the list form collapses duplicate keys into a set.
 */
package operation.scheduler

import entity.ScheduledItem
import org.welvitra.diary.core.component.DateTimeDate

fun ScheduledItem.schedulerDateKeyOrNull(): Pair<String, DateTimeDate>? {
    val schedulerId = instanceInfo?.scheduler ?: return null
    val date = this.date ?: return null
    return schedulerId to date
}

fun List<ScheduledItem>.schedulerDateKeys(): Set<Pair<String, DateTimeDate>> {
    return mapNotNull { it.schedulerDateKeyOrNull() }.toSet()
}

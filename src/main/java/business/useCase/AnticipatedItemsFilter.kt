/*
 * Merges every date's item list from the map into one list, keeping only anticipated items, in the
 * map's iteration order.
 */
package business.useCase

import entity.ScheduledDateItem

import org.welvitra.diary.core.component.DateTimeDate

internal object AnticipatedItemsFilter: (Map<DateTimeDate, List<ScheduledDateItem>>) -> List<ScheduledDateItem> {
    override fun invoke(p1: Map<DateTimeDate, List<ScheduledDateItem>>): List<ScheduledDateItem> {
        return p1.values.flatten().filter { it.isAnticipated }
    }
}

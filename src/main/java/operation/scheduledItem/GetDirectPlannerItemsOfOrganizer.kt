/*
 * Loads the planner items attached directly to an organizer by querying scheduled items with a
 * spec built from the organizer and an optional date range, then casting the results to
 * ScheduledItem.Planner.
 */
package operation.scheduledItem

import data.repository.QuerySpec
import entity.Organizer
import entity.ScheduledItem
import entity.support.Item
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetDirectPlannerItemsOfOrganizer(organzier: Item<out Organizer>, val repositories: Repositories): Operation {
    val organzier = organzier as Item<Organizer>
    suspend fun run(dateRange: DateRange?): List<ScheduledItem.Planner> = repositories.scheduledItems.queryCast(QuerySpec.plannerItemsOfOrganizer(organzier, dateRange = dateRange))
}

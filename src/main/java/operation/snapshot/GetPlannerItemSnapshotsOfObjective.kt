/*
 * Builds snapshots of the planner items tied to an objective, directly or indirectly, optionally
 * limited to a date range. Persisted items are fetched, only those with a date are kept, and each
 * is converted through toSnapshot.
 */
package operation.snapshot

import entity.Objective
import entity.support.Item
import entity.support.objective.PlannerItemSnapshot
import entity.support.objective.toSnapshot
import operation.scheduledItem.GetPersistedDirectAndIndirectPlannerItemsOfOrganizer
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetPlannerItemSnapshotsOfObjective(objective: Item<out Objective>, val repositories: Repositories): Operation {
    val objective: Item<Objective> = objective

    suspend fun run(dateRange: DateRange?) : List<PlannerItemSnapshot> {
        val directAndIndirectPlannerItemsOfObjective = GetPersistedDirectAndIndirectPlannerItemsOfOrganizer(objective, repositories).runUI(dateRange)
        // only Planner items that have a date are turned into snapshots
        val completedAndFuturePlannerItems = directAndIndirectPlannerItemsOfObjective.filter { it.date != null}
        // Items whose toSnapshot result is null are dropped, so the result can be shorter than the
        // filtered list.
        return if (completedAndFuturePlannerItems.isEmpty()) emptyList() else completedAndFuturePlannerItems.mapNotNull { it.toSnapshot(repositories) }
    }
}

/*
 * Loads a scheduling target's in-effect planner items, optionally only the due ones, and returns
 * them in display order.
 */
package operation.planning

import data.repository.QuerySpec
import entity.ScheduledItem
import entity.support.dateScheduler.SchedulingTarget
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import utils.sortByOrder

/**
 * Loads the in-effect planner ScheduledItems of [target], returned in display order.
 */
class GetScheduledItemsOfTarget(
    val target: SchedulingTarget,
    val repositories: Repositories,
    val onDueOnly: Boolean = false
): Operation {
    suspend fun run(): List<ScheduledItem.Planner> {
        val spec = QuerySpec.inEffectScheduledItemsOfTarget(target, onDueOnly)
        // queryCast returns the stored items typed as Planner items.
        val items = repositories.scheduledItems.queryCast<ScheduledItem.Planner>(spec)
        // sortByOrder produces the display order that the class comment promises.
        return items.sortByOrder()
    }
}

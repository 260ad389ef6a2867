/*
 * Pairs an entity update result with the scheduled planner item, which may be null.
 */
package operation.subtask

import entity.ScheduledItem
import operation.UpdateEntityResult

data class SchedulePlannerItemFromSubtaskNodesResult(
    val updateResult: UpdateEntityResult,
    val item: ScheduledItem.Planner?
)

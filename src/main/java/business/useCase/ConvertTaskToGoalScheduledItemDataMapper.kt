/*
 * Adds the given goal, converted with toItem, to the end of a scheduled item's organizers list,
 * changing the data in place.
 */
package business.useCase

import entity.Goal
import entity.toItem
import entity.entityData.ScheduledItemData

class ConvertTaskToGoalScheduledItemDataMapper(
    val goal: Goal,
) : (ScheduledItemData) -> Unit {
    override fun invoke(data: ScheduledItemData) {
        data.organizers = data.organizers + listOf(goal.toItem())
    }
}

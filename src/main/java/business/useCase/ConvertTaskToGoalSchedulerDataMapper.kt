/*
 * Adds the given goal, converted with toItem, to the end of a scheduler's organizers list,
 * changing the data in place.
 */
package business.useCase

import entity.Goal
import entity.toItem
import entity.entityData.SchedulerData

class ConvertTaskToGoalSchedulerDataMapper(
    val goal: Goal,
) : (SchedulerData) -> Unit {
    override fun invoke(data: SchedulerData) {
        data.organizers = data.organizers + listOf(goal.toItem())
    }
}

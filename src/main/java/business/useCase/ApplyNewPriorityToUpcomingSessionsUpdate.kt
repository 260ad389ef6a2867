/*
 * Overwrites one scheduled date item's priority with the request's newPriority, whatever priority
 * the item held before.
 */
package business.useCase

import entity.entityData.ScheduledDateItemData

internal class ApplyNewPriorityToUpcomingSessionsUpdate(private val sessions: DateSchedulerUseCase.ApplyNewPriorityToUpcomingSessions)
    : (ScheduledDateItemData) -> Unit{

    override fun invoke(data: ScheduledDateItemData) {
        data.priority = sessions.newPriority
    }
}

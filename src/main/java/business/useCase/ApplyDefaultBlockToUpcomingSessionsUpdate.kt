/*
 * Sets one scheduled date item's time-of-day block to the request's defaultBlock; copy keeps the
 * other timeOfDay fields and assigns a new object.
 */
package business.useCase

import entity.entityData.ScheduledDateItemData

internal class ApplyDefaultBlockToUpcomingSessionsUpdate(private val sessions: DateSchedulerUseCase.ApplyDefaultBlockToUpcomingSessions)
    : (ScheduledDateItemData) -> Unit {
    override fun invoke(data: ScheduledDateItemData) {
        data.timeOfDay = data.timeOfDay.copy(block = sessions.defaultBlock)
    }
}

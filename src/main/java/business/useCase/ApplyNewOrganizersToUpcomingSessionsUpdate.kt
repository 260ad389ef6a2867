/*
 * Overwrites one scheduled date item's organizers with the request's organizers, replacing the
 * previous value rather than merging it.
 */
package business.useCase

import entity.entityData.ScheduledDateItemData

internal class ApplyNewOrganizersToUpcomingSessionsUpdate(private val sessions: DateSchedulerUseCase.ApplyNewOrganizersToUpcomingSessions)
    : (ScheduledDateItemData) -> Unit {

    override fun invoke(data: ScheduledDateItemData) {
        data.organizers = sessions.organizers
    }
}

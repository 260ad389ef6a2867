/*
 * Overwrites one scheduled date item's swatches with the request's newSwatch, replacing the
 * previous value rather than merging it.
 */
package business.useCase

import entity.entityData.ScheduledDateItemData

internal class ApplyNewSwatchToUpcomingSessionsUpdate(private val sessions: DateSchedulerUseCase.ApplyNewSwatchToUpcomingSessions)
    : (ScheduledDateItemData) -> Unit{
    override fun invoke(data: ScheduledDateItemData) {
        data.swatches = sessions.newSwatch
    }
}

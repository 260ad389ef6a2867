/*
 * Update lambda that overwrites a scheduled date item's session info with a persisted custom
 * entry. The entry holds the constructor's scheduler id, not the scheduler's own, and the
 * scheduler's type.
 */
package business.useCase

import entity.DateScheduler
import entity.entityData.ScheduledDateItemData
import entity.support.dateScheduler.ScheduledDateItemSessionInfo

class UpdateSessionInfo(
    private val dateSchedulerId: String,
    private val dateSchedulerNN: DateScheduler
) : (entity.entityData.ScheduledDateItemData) -> Unit {
    override fun invoke(scheduledDateItemData: ScheduledDateItemData) {
        scheduledDateItemData.sessionInfo = ScheduledDateItemSessionInfo.Base.Persisted.Custom(dateSchedulerId, dateSchedulerNN.type)
    }

}

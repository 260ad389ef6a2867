/*
 * Returns a copy of the captured item data with its session info replaced by a persisted custom
 * session info, built from the given scheduler's id and type.
 */
package business.useCase

import entity.DateScheduler
import entity.entityData.ScheduledDateItemData
import entity.support.dateScheduler.ScheduledDateItemSessionInfo

internal class CopyDataWithSessionInfo(
    private val data: ScheduledDateItemData
): (DateScheduler) -> ScheduledDateItemData {

    override fun invoke(dateScheduler: DateScheduler): ScheduledDateItemData {
        return data.copy(sessionInfo = ScheduledDateItemSessionInfo.Base.Persisted.Custom(
            dateScheduler.id,
            dateScheduler.type
        ))
    }
}

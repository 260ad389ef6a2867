/*
 * Sets a date scheduler's auto-scheduling state to SingleTimeframe.Inactive, overwriting whatever
 * state it held before.
 */
package business.useCase

import entity.entityData.DateSchedulerData
import entity.support.calendarPin.AutoSchedulingState

internal object DiscardSetInactive : (DateSchedulerData) -> Unit {
    override fun invoke(data: DateSchedulerData) {
        data.state = AutoSchedulingState.SingleTimeframe.Inactive
    }
}

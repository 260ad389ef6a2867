package serializable

import entity.support.calendarPin.AutoSchedulingState

/**
 * These type codes 0 to 4 must match those in toStoringDataSerializable, because schema 3 data is
 * read back through this class.
 */
fun AutoSchedulingState.toSerializable(): AutoSchedulingStateSerializable =  when (this) {
    is AutoSchedulingState.SingleTimeframe.Active -> AutoSchedulingStateSerializable(0, nextInstanceDate.toSerializable())
    is AutoSchedulingState.SingleTimeframe.Inactive -> AutoSchedulingStateSerializable(1)
    is AutoSchedulingState.MultipleTimeframes.Active -> AutoSchedulingStateSerializable(2, nextInstanceDate.toSerializable(), timeframe)
    is AutoSchedulingState.MultipleTimeframes.Pending -> AutoSchedulingStateSerializable(3, null, timeframe)
    is AutoSchedulingState.MultipleTimeframes.Inactive -> AutoSchedulingStateSerializable(4)
}

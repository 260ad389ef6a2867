/*
 * Stores an AutoSchedulingState as a type code plus an optional next instance date and an optional
 * timeframe, with fields left null where a state has none. toSerializable picks the code from the
 * subtype. toAutoSchedulingState reads the code back and requires the fields that code needs.
 */
package serializable

import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.AutoSchedulingState.MultipleTimeframes
import entity.support.calendarPin.AutoSchedulingState.SingleTimeframe
import entity.support.dateScheduler.SchedulingDate
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class AutoSchedulingStateSerializable(
        val type: Int,
        val nextInstanceDate: SchedulingDateSerializable? = null,
        val timeframe: String? = null
) {
    fun stringify() = stringify(JSON, serializer(), this)

    /**
     * Codes 0 and 2 need nextInstanceDate, which must decode to SchedulingDate.Date or the cast
     * throws. Code 2 also needs timeframe, while code 3 accepts a null timeframe.
     */
    fun toAutoSchedulingState(): AutoSchedulingState {
        return when (type) {
            0 -> SingleTimeframe.Active(nextInstanceDate!!.toSchedulingDate() as SchedulingDate.Date)
            1 -> SingleTimeframe.Inactive
            2 -> MultipleTimeframes.Active(nextInstanceDate!!.toSchedulingDate() as SchedulingDate.Date, timeframe!!)
            3 -> MultipleTimeframes.Pending(timeframe)
            4 -> MultipleTimeframes.Inactive
            else -> throw IllegalArgumentException("AutoSchedulingStateSerializable toAutoSchedulingState with type ${type}")
        }
    }
}

/**
 * For example, MultipleTimeframes.Pending with timeframe t becomes (3, null, t). The Inactive
 * states keep only their code, so their other fields take the null defaults.
 */
fun AutoSchedulingState.toSerializable(): AutoSchedulingStateSerializable =  when (this) {
    is AutoSchedulingState.SingleTimeframe.Active -> AutoSchedulingStateSerializable(0, nextInstanceDate.toSerializable())
    is AutoSchedulingState.SingleTimeframe.Inactive -> AutoSchedulingStateSerializable(1)
    is AutoSchedulingState.MultipleTimeframes.Active -> AutoSchedulingStateSerializable(2, nextInstanceDate.toSerializable(), timeframe)
    is AutoSchedulingState.MultipleTimeframes.Pending -> AutoSchedulingStateSerializable(3, null, timeframe)
    is AutoSchedulingState.MultipleTimeframes.Inactive -> AutoSchedulingStateSerializable(4)
}

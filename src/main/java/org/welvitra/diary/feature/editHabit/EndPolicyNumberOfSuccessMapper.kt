package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

object EndPolicyNumberOfSuccessMapper: Function<Unit, EndPolicyTypeChangedEvent> {
    override fun apply(it: Unit) = toNumberOfSuccessEvent(it)

    /**
     * The input is ignored. Every signal selects the NUMBER_OF_SUCCESS end policy type.
     */
    fun toNumberOfSuccessEvent(it: Unit): EndPolicyTypeChangedEvent {
        return EndPolicyTypeChangedEvent(HabitSchedule.EndPolicy.Type.NUMBER_OF_SUCCESS)
    }
}

package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

object EndPolicyNoEndingMapper: Function<Unit, EndPolicyTypeChangedEvent> {
    override fun apply(it: Unit) = toNoEndingEvent(it)

    /**
     * The input is ignored. Every signal selects the NO_ENDING end policy type.
     */
    fun toNoEndingEvent(it: Unit): EndPolicyTypeChangedEvent {
        return EndPolicyTypeChangedEvent(HabitSchedule.EndPolicy.Type.NO_ENDING)
    }
}

package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

object EndPolicyByEndDateMapper: Function<Unit, EndPolicyTypeChangedEvent> {
    override fun apply(it: Unit) = toByEndDateEvent(it)

    /**
     * The input is ignored. Every signal selects the BY_END_DATE end policy type.
     */
    fun toByEndDateEvent(it: Unit): EndPolicyTypeChangedEvent {
        return EndPolicyTypeChangedEvent(HabitSchedule.EndPolicy.Type.BY_END_DATE)
    }
}

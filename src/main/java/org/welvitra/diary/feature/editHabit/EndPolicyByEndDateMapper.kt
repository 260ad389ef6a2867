/*
 * Turns each Unit emission into an end-policy change event selecting BY_END_DATE; the named method
 * ignores its input.
 */
package org.welvitra.diary.feature.editHabit

import entity.support.habit.HabitEndPolicy
import io.reactivex.functions.Function

object EndPolicyByEndDateMapper: Function<Unit, EndPolicyTypeChangedEvent> {
    override fun apply(it: Unit) = toByEndDateEvent(it)

    fun toByEndDateEvent(it: Unit): EndPolicyTypeChangedEvent {
        return EndPolicyTypeChangedEvent(HabitEndPolicy.Type.BY_END_DATE)
    }
}

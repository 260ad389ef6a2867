/*
 * Turns each Unit emission into an end-policy change event selecting NUMBER_OF_SUCCESS; apply
 * delegates to the named method, which ignores its input.
 */
package org.welvitra.diary.feature.editHabit

import entity.support.habit.HabitEndPolicy
import io.reactivex.functions.Function

object EndPolicyNumberOfSuccessMapper: Function<Unit, EndPolicyTypeChangedEvent> {
    override fun apply(it: Unit) = toNumberOfSuccessEvent(it)

    fun toNumberOfSuccessEvent(it: Unit): EndPolicyTypeChangedEvent {
        return EndPolicyTypeChangedEvent(HabitEndPolicy.Type.NUMBER_OF_SUCCESS)
    }
}

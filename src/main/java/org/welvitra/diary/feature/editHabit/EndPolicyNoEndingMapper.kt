/*
 * Turns each Unit emission into an end-policy change event selecting NO_ENDING; the named method
 * ignores its input.
 */
package org.welvitra.diary.feature.editHabit

import entity.support.habit.HabitEndPolicy
import io.reactivex.functions.Function

object EndPolicyNoEndingMapper: Function<Unit, EndPolicyTypeChangedEvent> {
    override fun apply(it: Unit) = toNoEndingEvent(it)

    fun toNoEndingEvent(it: Unit): EndPolicyTypeChangedEvent {
        return EndPolicyTypeChangedEvent(HabitEndPolicy.Type.NO_ENDING)
    }
}

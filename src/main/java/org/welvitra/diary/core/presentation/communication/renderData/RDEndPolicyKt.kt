/*
 * Converts two domain end policies, the general schedule EndPolicy and HabitEndPolicy, into the
 * single RDEndPolicy type, with end dates converted by their own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.schedule.EndPolicy
import entity.support.habit.HabitEndPolicy

fun EndPolicy.toRD(): RDEndPolicy {
    return when(this) {
        is EndPolicy.NoEnding -> RDEndPolicy.NoEnding
        is EndPolicy.CompletionCount -> RDEndPolicy.CompletionCount(number)
        is EndPolicy.ByEndDate -> RDEndPolicy.ByEndDate(endDate.toRD())
    }
}

/**
 * The habit's own end policy (the form habit schedules store).
 */
fun HabitEndPolicy.toRD(): RDEndPolicy {
    // Of the two converters, only this one yields NumberOfSuccess; the EndPolicy converter never
    // produces it.
    return when(this) {
        // NoEnding is matched by equality with the object rather than by an is check.
        HabitEndPolicy.NoEnding -> RDEndPolicy.NoEnding
        is HabitEndPolicy.NumberOfSuccess -> RDEndPolicy.NumberOfSuccess(number)
        is HabitEndPolicy.ByEndDate -> RDEndPolicy.ByEndDate(endDate.toRD())
    }
}

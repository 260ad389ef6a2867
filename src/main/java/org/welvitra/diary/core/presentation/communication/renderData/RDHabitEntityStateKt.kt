/*
 * Maps each HabitState to its same-named render state.
 */
@file:JvmName("RDHabitEntityStateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitState

fun HabitState.toRD(): RDHabitEntityState {
    // This when has no else, so a new HabitState case must be mapped here before the code
    // compiles.
    return when(this) {
        is HabitState.OnGoing -> RDHabitEntityState.OnGoing
        is HabitState.Paused -> RDHabitEntityState.Paused
        is HabitState.Ended -> RDHabitEntityState.Ended
    }
}

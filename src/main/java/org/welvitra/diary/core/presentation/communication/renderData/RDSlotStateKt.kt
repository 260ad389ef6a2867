/*
 * Maps each habit slot state to the render-data object of the same name. Because this `when` has
 * no else branch, a new SlotState case stops compiling until it gets a branch here.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.habit.SlotState

fun SlotState.toRD(): RDSlotState {
    return when(this) {
        SlotState.Nothing -> RDSlotState.Nothing
        SlotState.Missed -> RDSlotState.Missed
        SlotState.Success -> RDSlotState.Success
    }
}

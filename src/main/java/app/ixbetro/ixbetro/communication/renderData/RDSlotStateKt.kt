/*
 * Maps each SlotState case to the RDSlotState object of the same name.
 */
@file:JvmName("RDSlotStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.SlotState

fun SlotState.toRD(): RDSlotState {
    // With no else branch, a new SlotState case fails to compile until it is mapped here.
    return when(this) {
        SlotState.Nothing -> RDSlotState.Nothing
        SlotState.Missed -> RDSlotState.Missed
        SlotState.Success -> RDSlotState.Success
    }
}

/*
 * Maps each habit SlotState to the RDSlotState of the same name. The when compares against the
 * three values, so it has no else branch.
 */
package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.habit.SlotState

fun SlotState.toRD(): RDSlotState {
    return when (this) {
        SlotState.Nothing -> RDSlotState.Nothing
        SlotState.Missed -> RDSlotState.Missed
        SlotState.Success -> RDSlotState.Success
    }
}

/*
 * Serializable mirror of an iOS habit widget slot, which converts its nested state and subtask
 * binding back into the component types when rebuilt.
 */
package serializable

import component.widget.IOSHabitWidgetSlot
import presentation.communication.renderData.toRD

import kotlinx.serialization.Serializable

@Serializable
data class IOSHabitWidgetSlotSerializable(
        val slotId: String,
        val state: SlotStateSerializable,
        val title: String?,
        val subtaskBinding: HabitSlotSubtaskBindingSerializable,
        val customCompletions: Boolean
) {
    /**
     * The binding goes from serializable to domain form and then into render data, because the
     * slot stores it as render data.
     */
    fun toIOSHabitWidgetSlot() = IOSHabitWidgetSlot(slotId, state.toSlotState(), title, subtaskBinding.toHabitSlotSubtaskBinding().toRD(),
            customCompletions)
}

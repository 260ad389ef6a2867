/*
 * Turns a slot back into its serializable form, first unwrapping the render-data binding into a
 * domain binding.
 */
package serializable

import component.widget.IOSHabitWidgetSlot
import presentation.communication.renderData.toHabitSlotSubtaskBinding

fun IOSHabitWidgetSlot.toSerializable() = IOSHabitWidgetSlotSerializable(slotId, state.toSerializable(), title, subtaskBinding.toHabitSlotSubtaskBinding().toSerializable()
        , customCompletions)

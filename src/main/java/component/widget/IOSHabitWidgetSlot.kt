/*
 * An immutable per-slot value that the widget renders. It is built from recorded slot states, or
 * for previews with no title and no subtask binding.
 */
package component.widget

import org.welvitra.diary.appcore.entity.habit.SlotState
import presentation.communication.renderData.RDHabitSlotSubtaskBinding

data class IOSHabitWidgetSlot(
        val slotId: String,
        val state: SlotState,
        val title: String?,
        val subtaskBinding: RDHabitSlotSubtaskBinding,
        val customCompletions: Boolean
)

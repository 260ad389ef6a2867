/*
 * Display model of a habit slot, with a placeholder derived from the domain HabitSlot placeholder.
 */
package ui

import entity.TaskReminder
import entity.support.habit.HabitSlot

data class UIHabitSlot(
        val id: String,
        val title: String?,
        val reminder: TaskReminder?,
        val subtaskBinding: UIHabitSlotSubtaskBinding,
        val actions: List<UICompletionAction>
) {
    companion object {
        fun placeholder(): UIHabitSlot {
            val slot = HabitSlot.placeholder()
            // Takes id, title and reminder from the domain placeholder, with no subtask binding
            // and an empty action list.
            return UIHabitSlot(
                    slot.id,
                    slot.title,
                    slot.reminder, UIHabitSlotSubtaskBinding.None,
                    emptyList()
            )
        }
    }
}

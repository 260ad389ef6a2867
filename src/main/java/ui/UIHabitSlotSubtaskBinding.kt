/*
 * UI form of a slot's subtask binding; the title and section path are display data and may be null
 * when not looked up.
 */
package ui

sealed class UIHabitSlotSubtaskBinding {
    data object None : UIHabitSlotSubtaskBinding()
    data class Linked(val subtaskId: String, val subtaskTitle: String?) : UIHabitSlotSubtaskBinding()
    data class PickAtCompletion(
        val sectionId: String?,
        val sectionPath: UISectionPath?
    ) : UIHabitSlotSubtaskBinding()
}

/*
 * A slot's subtask link is none, a fixed subtask id, or chosen at completion.
 */
package entity.support.habit

sealed class HabitSlotSubtaskBinding {
    data object None : HabitSlotSubtaskBinding()
    data class Linked(val subtaskId: String) : HabitSlotSubtaskBinding()
    data class PickAtCompletion(val sectionId: String?) : HabitSlotSubtaskBinding()
}

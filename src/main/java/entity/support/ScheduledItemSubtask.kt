package entity.support

import entity.HasId
import org.welvitra.diary.core.component.DateTimeDate
import value.CompletionAction
import value.HabitRecordSlotState

/**
 * Sealed, so every exhaustive when must handle each kind, including the nested SubtaskNode
 * variants.
 */
sealed class ScheduledItemSubtask(override val id: String) : HasId {

    sealed class SubtaskNode(override val id: String): ScheduledItemSubtask(id) {
        data class Repeatable(override val id: String, val state: CompletableItemState): SubtaskNode(id)
        data class Once(override val id: String): SubtaskNode(id)
        data class HabitSubtask(override val id: String, val habit: String, val state: CompletableItemState): SubtaskNode(id)
    }

    /**
     * The subtask id is always the wrapped item's id, so the two cannot differ; dueDate may be
     * null.
     */
    data class CompletableItem(
            val item: entity.CompletableItem,
            val dueDate: DateTimeDate?
    ): ScheduledItemSubtask(item.id)

    data class HabitCompletion(
            override val id: String,
            val habit: String,
            val completions: Double?,
            val state: HabitRecordSlotState,
            val actions: List<CompletionAction>
    ) : ScheduledItemSubtask(id)

}

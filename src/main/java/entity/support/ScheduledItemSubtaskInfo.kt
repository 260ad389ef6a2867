package entity.support

import entity.CompletableItemInfo
import entity.HasId
import value.CompletionAction

sealed class ScheduledItemSubtaskInfo(override val id: String) : HasId {

    data class SubtaskNode(override val id: String) : ScheduledItemSubtaskInfo(id)

    /**
     * Takes its id from the wrapped item info, so both ids always match.
     */
    data class CompletableItem(
            val item: CompletableItemInfo
    ): ScheduledItemSubtaskInfo(item.id)

    data class HabitCompletion(
            override val id: String,
            val habit: String,
            val completions: Double?,
            val actions: List<CompletionAction>
    ) : ScheduledItemSubtaskInfo(id)

}

package ui

import entity.CompletableItemInfo
import entity.Embedding
import entity.Habit
import entity.HasId

/**
 * Each variant's id comes from the wrapped item or node, except habit completions, which are given
 * theirs explicitly.
 */
sealed class UIScheduledItemSubtaskInfo(override val id: String) : HasId {
    data class CompletableItem(val item: CompletableItemInfo) : UIScheduledItemSubtaskInfo(item.id)
    data class HabitCompletion(override val id: String,
    val habit: EntityOrNotFound<Habit>,
    val completions: Double?,
    val actions: List<UICompletionAction>) : UIScheduledItemSubtaskInfo(id)
    data class SubtaskNode(val node: EntityOrNotFound<Embedding>) : UIScheduledItemSubtaskInfo(node.getId())

}

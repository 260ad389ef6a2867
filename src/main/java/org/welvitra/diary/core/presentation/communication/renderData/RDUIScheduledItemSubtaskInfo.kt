/*
 * A closed set of scheduled-item subtask variants sharing an id: a habit with nullable
 * completions, a subtask node, or a completable item.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIScheduledItemSubtaskInfo(open val id: String) {
    data class HabitCompletion(
        override val id: String,
        val habit: RDUIItem, val completions: Double?
    ): RDUIScheduledItemSubtaskInfo(id)
    data class SubtaskNode(
        override val id: String,
        val node: RDUIItem
    ): RDUIScheduledItemSubtaskInfo(id)
    data class CompletableItem(
        override val id: String,
        val item: RDCompletableItemInfo
    ): RDUIScheduledItemSubtaskInfo(id)
}

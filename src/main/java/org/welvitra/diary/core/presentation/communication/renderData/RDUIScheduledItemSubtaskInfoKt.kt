/*
 * Maps each UI subtask variant to its render-data counterpart, passing id and completions through
 * unchanged and converting the nested item with that item's own mapper.
 */
@file:JvmName("RDUIScheduledItemSubtaskInfoKt")

package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIScheduledItemSubtaskInfo

fun UIScheduledItemSubtaskInfo.toRD(): RDUIScheduledItemSubtaskInfo {
    with(this) {
        // With no else branch, this when must cover every UI variant, so a new one fails
        // compilation until it is mapped here.
        return when (this) {
            is UIScheduledItemSubtaskInfo.SubtaskNode -> RDUIScheduledItemSubtaskInfo.SubtaskNode(
                id, node.toRDUIItem()
            )
            is UIScheduledItemSubtaskInfo.HabitCompletion -> RDUIScheduledItemSubtaskInfo.HabitCompletion(
                id, habit.toRDUIItem(), completions
            )
            is UIScheduledItemSubtaskInfo.CompletableItem -> RDUIScheduledItemSubtaskInfo.CompletableItem(
                id, item.toRD()
            )
        }
    }
}

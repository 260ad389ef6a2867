package presentation.communication.renderData

import ui.UIScheduledItemSubtaskInfo

fun UIScheduledItemSubtaskInfo.toRD(): RDUIScheduledItemSubtaskInfo {
    // Every case keeps the subtask id unchanged. The when must cover every subtype because it is
    // the returned value.
    return when (this) {
        is UIScheduledItemSubtaskInfo.CompletableItem -> RDUIScheduledItemSubtaskInfo.CompletableItem(id, item.toRD())
        is UIScheduledItemSubtaskInfo.HabitCompletion -> RDUIScheduledItemSubtaskInfo.HabitCompletion(
            id,
            habit.toRDUIItem(),
            completions
        )
        is UIScheduledItemSubtaskInfo.SubtaskNode -> RDUIScheduledItemSubtaskInfo.SubtaskNode(
            id,
            node.toRDUIItem(),
        )
    }
}

/*
 * Serializable render-data form of UIScheduledItemSubtaskInfo, and the toRD mapper that converts
 * each of its three UI cases into the RD case of the same name, keeping id unchanged.
 */
package presentation.communication.renderData

import ui.UIScheduledItemSubtaskInfo
import kotlinx.serialization.Serializable

/**
 * Nested items convert through their own toRD or toRDUIItem, and a null completions value stays
 * null.
 */
fun UIScheduledItemSubtaskInfo.toRD(): RDUIScheduledItemSubtaskInfo {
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

@Serializable
sealed class RDUIScheduledItemSubtaskInfo {
    /**
     * Every branch of the mapper copies id verbatim from the UI case.
     */
    abstract val id: String

    @Serializable
    data class SubtaskNode(
        override val id: String,
        val node: RDUIItem
    ) : RDUIScheduledItemSubtaskInfo()

    @Serializable
    data class CompletableItem(
        override val id: String,
        val item: RDCompletableItemInfo
    ) : RDUIScheduledItemSubtaskInfo()

    @Serializable
    data class HabitCompletion(
        override val id: String,
        val habit: RDUIItem,
        val completions: Double?
    ) : RDUIScheduledItemSubtaskInfo()
}

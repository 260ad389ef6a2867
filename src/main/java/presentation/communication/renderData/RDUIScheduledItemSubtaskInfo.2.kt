package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIScheduledItemSubtaskInfo {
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

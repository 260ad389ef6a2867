package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable, each subclass is written with a type discriminator holding its
 * fully qualified class name, so renaming or moving a subclass changes the encoded form.
 */
@Serializable
sealed class RDScheduledItemSubtaskSnapshot {
    abstract val id: String
    abstract val title: String

    @Serializable
    data class CompletableItem(
        override val id: String,
        override val title: String,
        val item: RDCompletableItem
    ) : RDScheduledItemSubtaskSnapshot()

    @Serializable
    data class HabitCompletion(
        override val id: String,
        override val title: String,
        val habit: RDSimpleEntitySnapshot,
        val completions: Double?,
        val state: RDHabitRecordSlotState
    ) : RDScheduledItemSubtaskSnapshot()

    @Serializable
    sealed class SubtaskNode : RDScheduledItemSubtaskSnapshot() {
        abstract val order: Double
        abstract val parentPath: List<RDSimpleEntitySnapshot>

        @Serializable
        data class Section(
            override val id: String,
            override val title: String,
            override val parentPath: List<RDSimpleEntitySnapshot>,
            override val order: Double
        ) : SubtaskNode()

        @Serializable
        data class Subtask(
            override val id: String,
            override val title: String,
            override val parentPath: List<RDSimpleEntitySnapshot>,
            override val order: Double,
            val state: RDCompletableItemState,
            val hasNote: Boolean,
            val hasComment: Boolean,
            val dueDate: RDDateTimeDate?
        ) : SubtaskNode()
    }
}

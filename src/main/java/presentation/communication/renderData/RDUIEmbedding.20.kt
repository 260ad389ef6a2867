package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization encodes subclasses polymorphically; every
 * subclass must also be marked serializable.
 */
@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    @Serializable
    sealed class SubtaskNode : RDUIEmbedding() {

        @Serializable
        sealed class Subtask : SubtaskNode() {

            /**
             * The default serial name is the fully qualified class name, so renaming or moving
             * this class changes encoded data.
             */
            @Serializable
            class Regular(
                val entity: RDItem,
                val displayingTitle: String,
                val parent: RDEmbeddingParent.Entity,
                val order: Double,
                val state: RDCompletableItemState,
                val dueDate: RDDateTimeDate?,
                val note: RDUIRichContent,
                val comment: RDUIRichContent,
                val repeatable: Boolean,
                val repeatingGoal: Int?,
                val repeatingCompletionCount: Int,
                val archived: Boolean,
                val archivedAt: RDDateTime?
            ) : Subtask()
        }
    }

}

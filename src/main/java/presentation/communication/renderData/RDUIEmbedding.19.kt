package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    @Serializable
    sealed class SubtaskNode : RDUIEmbedding() {
        @Serializable
        sealed class Subtask : SubtaskNode() {
            /**
             * dueDate, repeatable and repeatingGoal exist only on Regular; the other fields
             * override supertype members.
             */
            @Serializable
            data class Regular(
                override val entity: RDItem,
                override val displayingTitle: String,
                override val parent: RDEmbeddingParent.Entity,
                override val order: Double,
                override val state: RDCompletableItemState,
                val dueDate: RDDateTimeDate?,
                override val note: RDUIRichContent,
                override val comment: RDUIRichContent,
                val repeatable: Boolean,
                val repeatingGoal: Int?,
                override val repeatingCompletionCount: Int,
                override val archived: Boolean,
                override val archivedAt: RDDateTime?,
            ) : Subtask()
        }
    }
}

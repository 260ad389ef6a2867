package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding: RDUIEntity() {
    @Serializable
    sealed class SubtaskNode: RDUIEmbedding() {
        @Serializable
        sealed class Subtask: SubtaskNode() {
            /**
             * subtitleContext defaults to null, so input without it still decodes, and by default
             * a null value is left out of output.
             */
            @Serializable
            data class Habit (
                override val entity: RDItem,
                override val displayingTitle: String,
                override val parent: RDEmbeddingParent.Entity,
                override val order: Double,
                override val state: RDCompletableItemState,
                override val note: RDUIRichContent,
                override val comment: RDUIRichContent,
                override val repeatingCompletionCount: Int,
                override val archived: Boolean,
                override val archivedAt: RDDateTime?,
                val subtitleContext: RDUIHabitSubtaskSubtitleContext? = null
            ): Subtask()
            @Serializable
            class Regular: Subtask()
        }
    }
}

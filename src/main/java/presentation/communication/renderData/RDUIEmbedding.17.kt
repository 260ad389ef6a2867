package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    abstract val parent: RDEmbeddingParent

    abstract val order: Double

    @Serializable
    sealed class SubtaskNode : RDUIEmbedding() {

        /**
         * Section narrows parent to RDEmbeddingParent.Entity, and its children may themselves be
         * sections, so a subtask tree can nest to any depth.
         */
        @Serializable
        data class Section(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            val children: List<SubtaskNode>
        ) : SubtaskNode()

        @Serializable
        sealed class Subtask : SubtaskNode() {
            abstract val state: RDCompletableItemState
            abstract val note: RDUIRichContent
            abstract val comment: RDUIRichContent
            abstract val repeatingCompletionCount: Int
            abstract val archived: Boolean
            abstract val archivedAt: RDDateTime?

            @Serializable
            data class Habit(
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
            ) : Subtask()
        }
    }

}

package entity.support.ui

import com.soywiz.klock.DateTime
import entity.Embedding
import entity.HasOrder
import entity.support.CompletableItemState
import entity.support.embedding.EmbeddingParent

/**
 * Order comes from HasOrder and is a Double.
 */
sealed class UIEmbedding(
    open val displayingTitle: String,
    override val order: Double,
    open val parent: EmbeddingParent,
): UIEntity<Embedding>(), HasOrder {
    /**
     * Nodes in a subtask tree always hang under an entity, so parent is narrowed to
     * EmbeddingParent.Entity and entity to Embedding.SubtaskNode.
     */
    sealed class SubtaskNode(
        open override val entity: Embedding.SubtaskNode,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: EmbeddingParent.Entity,
    ): UIEmbedding(displayingTitle = displayingTitle, order = order, parent = parent) {
        /**
         * Children are typed as SubtaskNode, so a section may hold both subtasks and further
         * sections, forming a tree of any depth.
         */
        data class Section(
            override val entity: Embedding.SubtaskNode.Section,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            val children: List<SubtaskNode>,
        ): SubtaskNode(
            entity = entity,
            displayingTitle = displayingTitle,
            order = order,
            parent = parent,
        )

        /**
         * Each concrete subtask kind must supply the note, comment, state, completion count and
         * archive fields declared below.
         */
        sealed class Subtask(
            open override val entity: Embedding.SubtaskNode.Subtask,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
        ): SubtaskNode(entity = entity, displayingTitle = displayingTitle, order = order, parent = parent) {
            abstract val note: UIRichContent
            abstract val comment: UIRichContent
            abstract val state: CompletableItemState
            abstract val repeatingCompletionCount: Int
            abstract val archived: Boolean
            abstract val archivedAt: DateTime?

            data class Habit(
                override val entity: Embedding.SubtaskNode.Subtask.Habit,
                override val displayingTitle: String,
                override val order: Double,
                override val parent: EmbeddingParent.Entity,
                override val note: UIRichContent,
                override val comment: UIRichContent,
                override val state: CompletableItemState,
                override val repeatingCompletionCount: Int,
                override val archived: Boolean,
                override val archivedAt: DateTime?,
                val subtitleContext: HabitSubtaskSubtitleContext? = null,
            ): Subtask(
                entity = entity,
                displayingTitle = displayingTitle,
                order = order,
                parent = parent,
            )

        }
    }
}

package entity.support.ui

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import entity.Embedding
import entity.HasOrder
import entity.support.CompletableItemState
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Sealed, so a `when` over UIEmbedding is exhaustive and adding a subclass requires updating those
 * branches. Each level overrides entity, title and parent with narrower types; the base title is
 * nullable because some kinds pass null.
 */
sealed class UIEmbedding(
    entity: Embedding,
    open val displayingTitle: String?,
    override val order: Double,
    override val parent: EmbeddingParent
) : UIEntity<Embedding>(entity), HasOrder {

    /**
     * Narrows the base: the title is non-null and the parent must be EmbeddingParent.Entity, not
     * any EmbeddingParent.
     */
    sealed class SubtaskNode(
        override val entity: Embedding.SubtaskNode,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: EmbeddingParent.Entity
    ) : UIEmbedding(entity, displayingTitle, order, parent) {

        sealed class Subtask(
            override val entity: Embedding.SubtaskNode.Subtask,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: EmbeddingParent.Entity
        ) : UIEmbedding.SubtaskNode(entity, displayingTitle, order, parent) {

            /**
             * As a data class, equality and copy() cover every constructor field. dueDate and
             * repeatingGoal may be null.
             */
            data class Regular(
                override val entity: Embedding.SubtaskNode.Subtask.Regular,
                override val displayingTitle: String,
                override val order: Double,
                override val parent: EmbeddingParent.Entity,
                override val note: UIRichContent,
                override val comment: UIRichContent,
                override val state: CompletableItemState,
                val dueDate: DateTimeDate?,
                val repeatable: Boolean,
                val repeatingGoal: Int?,
                override val repeatingCompletionCount: Int,
                override val archived: Boolean,
                override val archivedAt: DateTime?
            ) : UIEmbedding.SubtaskNode.Subtask(entity, displayingTitle, order, parent)

        }
    }

    // A timer session has no displaying title of its own.
    data class TimerSession(override val entity: Embedding.TimerSession,
                            override val order: Double,
                            override val parent: EmbeddingParent.Entity,
                            val startedTime: DateTime,
                            val totalTime: TimeSpan,
                            val deviceId: String
    ) : UIEmbedding(entity, null, order, parent)

    /**
     * Like TimerSession, passes a null displaying title. The placement fields are open so
     * subclasses can override them.
     */
    sealed class WhiteboardElement(override val entity: Embedding.WhiteboardElement,
                                override val order: Double,
                                override val parent: EmbeddingParent.Entity,
                                open val x: Double,
                                open val y: Double,
                                open val width: Double,
                                open val height: Double,
                                open val rotation: Double,
                                open val zIndex: Int,
                                open val groupId: String,
                                open val locked: Boolean
    ) : UIEmbedding(entity, null, order, parent)

}

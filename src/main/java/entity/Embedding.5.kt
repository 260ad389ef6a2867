package entity

import com.soywiz.klock.DateTime
import entity.support.CompletableItemState
import entity.support.RichContent
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Sealed, so a when over Embedding subtypes is exhaustive without an else branch.
 */
sealed class Embedding(
    open override val id: String,
    open override val metaData: EntityMetaData,
    open override val order: Double,
    open val parent: EmbeddingParent
):Entity, Orderable {
    /**
     * Narrows parent to EmbeddingParent.Entity, so subtask nodes only attach to an entity parent.
     */
    sealed class SubtaskNode(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val title: String
    ): Embedding(id, metaData, order, parent),HasTitle {

        sealed class Subtask(
                override val id: String,
                override val metaData: EntityMetaData,
                override val parent: EmbeddingParent.Entity,
                override val order: Double,
                override val title: String,
        ): SubtaskNode(id, metaData, parent, order, title) {

            abstract val note: RichContent
            abstract val comment: RichContent
            abstract val archived: Boolean

            /**
             * constrain: if archived is true, archivedAt must be not null
             */
            abstract val archivedAt: DateTime?
            abstract val state: CompletableItemState

            data class Regular (
                    override val id: String,
                    override val metaData: EntityMetaData,
                    override val parent: EmbeddingParent.Entity,
                    override val order: Double,
                    override val title: String,
                    override val note: RichContent,
                    override val comment: RichContent,
                    override val state: CompletableItemState,
                    val dueDate: DateTimeDate?,
                    val repeatingGoal: Int?,
                    override val archived: Boolean = false,
                    override val archivedAt: DateTime? = null,
                    val repeatable: Boolean,
            ): Subtask(id, metaData, parent, order, title) {

                init {
                    // Throws IllegalArgumentException when archived is true but archivedAt is
                    // null. This check also runs on copy(), so archiving must set both fields in
                    // the same call. The reverse case, archivedAt set while archived is false, is
                    // accepted.
                    require(!(archived && archivedAt == null))
                }
            }

            data class Habit(
                    override val id: String,
                    override val metaData: EntityMetaData,
                    override val parent: EmbeddingParent.Entity,
                    override val order: Double,
                    override val title: String,
                    override val note: RichContent,
                    override val comment: RichContent,
                    override val state: CompletableItemState,
                    override val archived: Boolean = false,
                    override val archivedAt: DateTime? = null,
            ): Subtask(id, metaData, parent, order, title) {
                init {
                    // Same rule as Regular. Each data class checks its own constructor, so Habit
                    // needs its own check.
                    require(!(archived && archivedAt == null))
                }
            }
        }
    }
}

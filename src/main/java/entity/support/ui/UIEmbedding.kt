package entity.support.ui

import com.soywiz.klock.DateTime
import component.textBody.superEditor.HighlightComment
import data.Percentage
import entity.Embedding
import entity.HasOrder
import entity.Note
import entity.support.CompletableItemState
import entity.support.UIItem
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.Swatch
import ui.UICompletableItemKPISnapshot
import value.UIOutlineNodeId
import ui.UISimpleListItem
import value.OutlineViewSettings
import com.soywiz.klock.TimeSpan
import org.welvitra.diary.core.component.DateTimeDate
import entity.support.whiteboard.ShapeFill
import entity.support.whiteboard.StrokeConfig
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.WhiteboardFontFamily
import entity.support.whiteboard.WhiteboardShapeType

// UI wrapper around embeddings, holding the properties shared by all of its variants.
sealed class UIEmbedding (
        override val entity: Embedding,
        override val displayingTitle: String?,
        override val order: Double,
        open val parent: EmbeddingParent
): UIEntity<Embedding> (entity, displayingTitle), HasOrder {
    /**
     * The title always comes from entity.title. order defaults to 0.0 when the caller gives none.
     */
    data class CollectionItem(
            override val entity: Embedding.CollectionItem,
            override val order: Double = 0.0,
            override val parent: EmbeddingParent.Entity,
            val collection: String,
            val archived: Boolean,
            val properties: List<UIPropertyValue<*>>,
            val state: CompletableItemState,
            val createdAt: DateTime,
            val archivedAt: DateTime?,
            val collectionEntity: Note.Collection
    ): UIEmbedding(entity, entity.title, order, parent)


    /**
     * Always passes a null title to the base class.
     */
    data class Highlight(
            override val entity: Embedding.Highlight,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            val comments: List<HighlightComment>
    ): UIEmbedding(entity, null, order, parent)

    /**
     * Always passes a null title to the base class.
     */
    data class InlineNote(
            override val entity: Embedding.InlineNote,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            val content: UIRichContent
    ): UIEmbedding(entity, null, order, parent)

    /**
     * Unlike the other variants, the title is supplied by the caller and may be null.
     */
    data class MindmapNode(
            override val entity: Embedding.MindmapNode,
            override val displayingTitle: String?,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            val swatch: Swatch?,
            val parentNode: String?,
            val body: UIRichContent,
            val children: List<MindmapNode>?
    ): UIEmbedding(entity, displayingTitle, order, parent)

    /**
     * Sealed with a non-null title, narrowing the nullable title of the base class. Each node
     * carries both its own uiId and its parent's UI id next to the parentNode string, so the tree
     * can be rebuilt from either kind of key. linkedItems defaults to an empty list.
     */
    sealed class OutlineNode(
            override val entity: Embedding.OutlineNode,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            open val uiId: UIOutlineNodeId,
            open val parentNode: String?,
            open val parentUINode: UIOutlineNodeId?,
            val children: List<OutlineNode>?,
            val body: UIRichContent,
            val comment: UIRichContent?,
            val kpis: List<UICompletableItemKPISnapshot>,
            val progress: Percentage?,
            val isCompletable: Boolean,
            val completableState: CompletableItemState?,
            val swatch: Swatch?,
            val archived: Boolean,
            val linkedItems: List<UIItem.Valid<entity.Entity>> = emptyList()
    ): UIEmbedding(entity, displayingTitle, order, parent)

    /**
     * Each subclass overrides these properties and also passes them to its super constructor.
     * Parameter order differs between levels, so every super call must line up by position, not by
     * name.
     */

    /**
     * Quick-access embeddings always hang off an entity, so parent is narrowed to
     * EmbeddingParent.Entity here and in every subclass below.
     */
    sealed class QuickAccess(override val entity: Embedding.QuickAccess,
                             override val order: Double,
                             override val displayingTitle: String?,
                             override val parent: EmbeddingParent.Entity
                             ): UIEmbedding(entity, displayingTitle, order, parent) {

        /**
         * The parameters run entity, parent, order, title here, unlike QuickAccess's entity,
         * order, title, parent. The super call reorders them, so keep both lists in step when
         * editing.
         */
        sealed class PrivateNote(override val entity: Embedding.QuickAccess.PrivateNote,
                                 override val parent: EmbeddingParent.Entity,
                                 override val order: Double,
                                 override val displayingTitle: String?,
                                 open val swatch: Swatch?
        ): QuickAccess(entity, order, displayingTitle, parent) {

            /**
             * Content is open so that Default and Custom can override it and still hand it up to
             * this constructor.
             */
            sealed class Text(override val entity: Embedding.QuickAccess.PrivateNote.Text,
                              override val parent: EmbeddingParent.Entity,
                              override val order: Double,
                              override val displayingTitle: String?,
                              override val swatch: Swatch?,
                              open val content: UIRichContent
            ): PrivateNote(entity, parent, order, displayingTitle, swatch) {

                // A default text note has no title of its own.
                data class Default(override val entity: Embedding.QuickAccess.PrivateNote.Text.Default,
                                   override val parent: EmbeddingParent.Entity,
                                   override val order: Double,
                                   override val swatch: Swatch?,
                                   override val content: UIRichContent
                ): Text(entity, parent, order, null, swatch, content)

                /**
                 * A custom text note must carry a title, so displayingTitle is narrowed to
                 * non-null String.
                 */
                data class Custom(override val entity: Embedding.QuickAccess.PrivateNote.Text.Custom,
                                  override val parent: EmbeddingParent.Entity,
                                  override val order: Double,
                                  override val swatch: Swatch?,
                                  override val content: UIRichContent,
                                  override val displayingTitle: String
                ): Text(entity, parent, order, displayingTitle, swatch, content)
            }

            data class Outline(override val entity: Embedding.QuickAccess.PrivateNote.Outline,
                               override val parent: EmbeddingParent.Entity,
                               override val order: Double,
                               override val displayingTitle: String?,
                               override val swatch: Swatch?,
                               val isCompletable: Boolean,
                               val progress: Percentage?,
                               val rootNodes: List<UISimpleListItem>,
                               val viewSettings: OutlineViewSettings?
            ): PrivateNote(entity, parent, order, displayingTitle, swatch)
        }


    }

    /**
     * Subtask nodes always have a non-null title and an entity parent.
     */
    sealed class SubtaskNode(override val entity: Embedding.SubtaskNode,
                             override val displayingTitle: String,
                             override val order: Double,
                             override val parent: EmbeddingParent.Entity,
    ): UIEmbedding(entity, displayingTitle, order, parent) {
        /**
         * Narrows the base: the title is non-null and the parent must be EmbeddingParent.Entity, not
         * any EmbeddingParent.
         */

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

    /**
     * Sealed, so a `when` over UIEmbedding is exhaustive and adding a subclass requires updating those
     * branches. Each level overrides entity, title and parent with narrower types; the base title is
     * nullable because some kinds pass null.
     */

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
    ) : UIEmbedding(entity, null, order, parent) {
        abstract override val order: Double

        /**
         * Narrowed from EmbeddingParent, so a whiteboard element can only be built with an Entity
         * parent.
         */
        abstract override val parent: EmbeddingParent.Entity

        abstract val x: Double

        abstract val y: Double

        abstract val width: Double

        abstract val height: Double

        abstract val rotation: Double

        abstract val zIndex: Int

        abstract val groupId: String?

        abstract val locked: Boolean

        /**
         * The text-style, media and radius fields default to null and may be omitted, but fill,
         * stroke and text must always be passed, even as null.
         */
        data class Shape(
            override val entity: Embedding.WhiteboardElement.Shape,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val shapeType: WhiteboardShapeType,
            val fill: ShapeFill?,
            val fillMediaFile: UIJIFile? = null,
            val stroke: StrokeConfig?,
            val text: String?,
            val textFontFamily: WhiteboardFontFamily? = null,
            val textFontSize: Double? = null,
            val textColor: WhiteboardColor? = null,
            val shapeBorderRadius: Double? = null
        ): WhiteboardElement()
    }

    /**
     * Sealed, so a `when` over UIEmbedding must cover every subtype, and adding a subtype breaks such
     * matches until they are updated.
     */

    abstract override val order: Double

    abstract val parent: EmbeddingParent
}

// ---- UIEmbedding.6.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// sealed class UIEmbedding(override val entity: Embedding,
// open val displayingTitle: String?,
// open val parent: EmbeddingParent,
// ): UIEntity<Embedding>(), HasOrder {

// ---- UIEmbedding.8.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// entity: Embedding,
// open val displayingTitle: String?,
// override val parent: EmbeddingParent
// ) : UIEntity<Embedding>(entity), HasOrder {
// sealed class SubtaskNode(
// override val entity: Embedding.SubtaskNode,

// ---- UIEmbedding.15.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// sealed class UIEmbedding: UIEntity<Embedding>(), HasOrder {
// sealed class WhiteboardElement: UIEmbedding() {

package entity

import com.soywiz.klock.DateTime
import component.textBody.superEditor.HighlightComment
import entity.support.CompletableItemState
import entity.support.RichContent
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.toEmbeddingParent
import entity.support.note.PropertyValue
import entity.support.note.medias
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Swatch
import entity.support.Item
import org.welvitra.diary.core.component.DateTimeDate
import serializable.toSerializable
import utils.mapToStringJoinByNewLine
import value.CompletableItemKPIInfo
import value.NodeWeight
import entity.support.embedding.PanelConfigs
import entity.support.allMedias
import com.soywiz.klock.TimeSpan
import entity.support.whiteboard.ConnectorEndpoint
import entity.support.whiteboard.ConnectorStyle
import entity.support.whiteboard.StrokeConfig
import org.welvitra.diary.appcore.entity.support.Color
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.LinkSize
import entity.support.whiteboard.LinkTarget
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.ShapeFill
import entity.support.whiteboard.WhiteboardFontFamily
import entity.support.whiteboard.WhiteboardShapeType
import entity.support.whiteboard.WhiteboardTextAlign
import entity.support.whiteboard.MindmapLayoutMode
import entity.support.whiteboard.WhiteboardContent

/**
 * Sealed, so a when over Embedding subtypes can be exhaustive without an else branch.
 *
 * Subclasses pass order before parent by position.
 *
 * Sealed, so every subtype lives in this file and a `when` over Embedding can be exhaustive.
 * `parent` is open so subclasses can narrow it to EmbeddingParent.Entity.
 *
 * Sealed, so a when over Embedding subtypes is exhaustive without an else branch.
 *
 * Sealed, so a when over Embedding is exhaustive: every new subtype must be declared in this
 * package and module, and each exhaustive when must then handle it before it compiles. Subtypes
 * re-declare every property and pass it up, and may narrow parent: both subtypes here take only
 * EmbeddingParent.Entity, though the base accepts any EmbeddingParent.
 *
 * Sealed, so every subclass must sit in this package and module, and a `when` over an Embedding
 * can be exhaustive without an else branch. Each one is an Entity and is Orderable by its Double
 * order.
 *
 * Sealed, so a when over embeddings is exhaustive across the declared subclasses.
 *
 * Sealed, so a when over embeddings can be exhaustive without else.
 *
 * Properties are open so data-class subclasses can redeclare them as their own constructor
 * properties.
 *
 * Sealed, so a when expression over an Embedding is exhaustive across the subclasses declared
 * here. Adding a subclass forces every such when expression to handle it.
 *
 * Sealed, so a when over embeddings can be exhaustive. parent is open so subclasses can narrow its
 * type.
 */
sealed class Embedding(
    open override val id: String = "empty",
    open override val metaData: EntityMetaData,
    open override val order: Double,
    open val parent: EmbeddingParent
) : Entity, Orderable {

    data class CollectionItem(
        override val id: String,
        override val metaData: EntityMetaData,
        override val order: Double = 0.0,
        override val title: String,
        override val archived: Boolean,
        val archivedAt: DateTime?,
        val completedAt: DateTime?,
        val collection: String,
        val completableState: CompletableItemState,
        val properties: List<PropertyValue<*>>
    ) : Embedding(
        id,
        metaData,
        order,
        collection.toItem(NoteModel).toEmbeddingParent()
    ), HasTitle, Archivable, ContainMedia {

        init {
            // Construction throws IllegalArgumentException when archived without a timestamp;
            // archivedAt may still be set on an unarchived item.
            if (archived) require(archivedAt != null)
            // Only the Completed state demands completedAt; other states leave it unchecked.
            if (completableState == CompletableItemState.Ended.Completed) require(completedAt != null)
        }

        override val medias: List<String> get() {
            // Keeps property order and any duplicate media ids; no properties gives an empty list.
            return properties.map { it.medias }.flatten()
        }
    }

    data class Highlight(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        val comments: List<HighlightComment>
    ) : Embedding(id, metaData, order, parent)

    data class InlineNote(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        val content: RichContent
    ) :
        Embedding(id, metaData, order, parent)

    data class MindmapNode(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        override val swatch: Swatch?,
        val parentNode: String?,
        override val title: String,
        val body: RichContent
    ) : Embedding(id, metaData, order, parent), HasSwatch, HasTitle {
        init {
            // A null parentNode passes; only a node naming itself as parent is rejected.
            require(parentNode != id)
        }
    }

    /**
     * Outline nodes narrow parent to EmbeddingParent.Entity, so they always hang under an entity.
     */
    sealed class OutlineNode(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        override val swatch: Swatch?,
        open val parentNode: String?,
        open val weight: NodeWeight
    ) : Embedding(id, metaData, order, parent), HasSwatch {

        data class Node (
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val title: String,
            override val swatch: Swatch?,
            override val archived: Boolean,
            override val parentNode: String?,
            override val weight: NodeWeight,
            val body: RichContent,
            val comment: RichContent,
            val kpis: List<CompletableItemKPIInfo>,
            val isCompletable: Boolean,
            val completableState: CompletableItemState,
            val linkedItems: List<Item<Entity>>,
            val startingDate: DateTimeDate?,
        ) : OutlineNode(id, metaData, parent, order, swatch, parentNode, weight), Archivable, HasTitle {
            init {
                // KPIs must be pairwise unequal. On failure, the message lists every KPI
                // serialized, one per line, so the duplicate can be found.
                require(kpis.distinct().size == kpis.size) {"KPIs: \n" + kpis.mapToStringJoinByNewLine { it.toSerializable().stringify() }}
                // A node may not name itself as its parent node. A null parentNode passes.
                require(parentNode != id)
            }
        }

        data class Mirror(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val swatch: Swatch?,
            override val parentNode: String?,
            override val weight: NodeWeight,
            override val archived: Boolean,
            val original: String
        ) : OutlineNode(id, metaData, parent, order, swatch, parentNode, weight), Archivable {
            init {
                // A mirror may not name itself as its parent node.
                require(parentNode != id)
            }
        }
    }

    data class Panel(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent,
        override val order: Double,
        val configs: PanelConfigs
    ): Embedding(id, metaData, order, parent)

    /**
     * Quick access narrows the parent to EmbeddingParent.Entity, so it can only sit under an
     * entity.
     *
     * Takes parent before order, unlike Embedding. Keep named or typed arguments aligned when
     * passing them up.
     */
    sealed class QuickAccess(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
    ) : Embedding(id, metaData, order, parent) {
        /**
         * This nested Entity shadows entity.Entity, so the item type below must stay fully
         * qualified.
         */
        data class Entity(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            val entity: Item<entity.Entity>
        ) : QuickAccess(id, metaData, parent, order)

        sealed class PrivateNote(
                        override val id: String,
                        override val metaData: EntityMetaData,
                        override val parent: EmbeddingParent.Entity,
                        override val order: Double,
                        override val swatch: Swatch?): QuickAccess(id, metaData, parent, order), HasSwatch {

            data class Outline(
                    override val id: String,
                    override val metaData: EntityMetaData,
                    override val parent: EmbeddingParent.Entity,
                    override val order: Double,
                    override val swatch: Swatch?,
                    override val title: String,
                    val isCompletable: Boolean): PrivateNote(id, metaData, parent, order, swatch), HasTitle

            /**
             * Only Text subtypes carry RichContent, so only they report medias.
             */
            sealed class Text(
                            override val id: String,
                            override val metaData: EntityMetaData,
                            override val parent: EmbeddingParent.Entity,
                            override val order: Double,
                            override val swatch: Swatch?,
                            open val content: RichContent): PrivateNote(id, metaData, parent, order, swatch), ContainMedia {
                /**
                 * Derived from content on each read, never stored. It follows the subclass's
                 * overriding content, so copy() with new content updates medias.
                 */
                override val medias: List<String>
                    get() = content.allMedias

                /**
                 * Custom differs from Default only by having a title, which also takes part in
                 * data-class equality.
                 */
                data class Custom(
                        override val id: String,
                        override val metaData: EntityMetaData,
                        override val parent: EmbeddingParent.Entity,
                        override val order: Double,
                        override val swatch: Swatch?,
                        override val content: RichContent,
                        override val title: String
                ): Text(id, metaData, parent, order, swatch, content), HasTitle

                data class Default(
                        override val id: String,
                        override val metaData: EntityMetaData,
                        override val parent: EmbeddingParent.Entity,
                        override val order: Double,
                        override val swatch: Swatch?,
                        override val content: RichContent
                ): Text(id, metaData, parent, order, swatch, content)
            }

        }
    }

    /**
     * Narrows parent to EmbeddingParent.Entity, so subtask nodes only attach to an entity parent.
     */
    sealed class SubtaskNode (
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val title: String
    ): Embedding(id, metaData, order, parent), HasTitle {

        data class Section(
                override val id: String,
                override val metaData: EntityMetaData,
                override val parent: EmbeddingParent.Entity,
                override val order: Double,
                override val title: String
        ): SubtaskNode(id, metaData, parent, order, title)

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

    /**
     * A time-tracking session recorded on a single device.
     */
    data class TimerSession(
        override val id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val parent: EmbeddingParent.Entity,
        val startedTime: DateTime,
        val totalTime: TimeSpan,
        val deviceId: String,
    ) : Embedding(id, metaData, order, parent)

    // ============ WHITEBOARD ELEMENTS ============

    /**
     * Whiteboard element - positioned content on a whiteboard canvas.
     * All whiteboard elements share spatial properties for canvas positioning.
     *
     * Narrows parent to EmbeddingParent.Entity, so a whiteboard element can never hang off another
     * kind of parent. Subclasses override the geometry fields as constructor properties, so a data
     * subclass's equals and copy include them.
     *
     * Narrows parent to EmbeddingParent.Entity, so whiteboard elements can have no other parent
     * kind. This constructor takes parent before order, while Embedding takes order first.
     *
     * Narrows parent to EmbeddingParent.Entity, so whiteboard elements only attach under that
     * parent kind.
     *
     * Base for whiteboard elements, which carry position, size, rotation, z-index, group and lock state.
     *
     * Narrows parent to EmbeddingParent.Entity, so a whiteboard element can only hang off an
     * entity parent. Both subclasses override every shared field and pass the same values up, so
     * the base constructor and the overrides hold identical values.
     *
     * Narrows parent from EmbeddingParent to EmbeddingParent.Entity, so a whiteboard element can
     * only be built with an entity parent. Every field is passed up to Embedding, so the base
     * properties and these overrides hold the same values.
     *
     * Narrows parent to EmbeddingParent.Entity, so every whiteboard element has an entity parent.
     * Subclasses must pass position, size, rotation, zIndex, groupId and locked up in this same
     * order.
     */
    sealed class WhiteboardElement(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        // Basic geometry:
        open val x: Double,
        open val y: Double,
        open val width: Double,
        open val height: Double,
        open val rotation: Double,
        open val zIndex: Int,
        open val groupId: String?,
        open val locked: Boolean,
    ) : Embedding(id, metaData, order, parent) {

        /**
         * Bookmark element - a positioned area on the canvas with an optional label.
         */
        data class Bookmark(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val label: String?,
        ) : WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)

        // ─── Connector ──────────────────────────────────────────
        /**
         * A connector drawn between two endpoints.
         */
        data class Connector(
                override val id: String,
                override val metaData: EntityMetaData,
                override val parent: EmbeddingParent.Entity,
                override val order: Double,
                override val x: Double,
                override val y: Double,
                override val width: Double,
                override val height: Double,
                override val rotation: Double,
                override val zIndex: Int,
                override val groupId: String?,
                override val locked: Boolean,
                // ── 연결 대상 ──────────────────────────────────────
                val from: ConnectorEndpoint,
                val to: ConnectorEndpoint,
                // ── 스타일 ──────────────────────────────────────────
                val style: ConnectorStyle,
                val fromArrow: Boolean,
                val toArrow: Boolean,
                val label: String?,
                val connectorStroke: StrokeConfig?,
                // ── 제어점 오프셋 ──────────────────────────────────
                val fromControlOffsetX: Double? = null,
                val fromControlOffsetY: Double? = null,
                val toControlOffsetX: Double? = null,
                val toControlOffsetY: Double? = null,
        ) : WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Data-class equality and copy cover every field, including position and lock state.
         * frameBorderRadius defaults to null, so callers may omit it.
         */
        data class Frame(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val frameLabel: String?,
            val frameColor: Color?,
            val frameBorderRadius: Double? = null,
        ): WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Base properties are overridden and passed through, so data-class equality and copy()
         * cover them.
         */
        data class Image(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val mediaId: String,
            val aspectRatio: Double?,
            val imageFit: Int? = null,
            val svgTintColor: WhiteboardColor? = null,
            val imageBorderRadius: Double? = null,
        ) : WhiteboardElement(
            id,
            metaData,
            parent,
            order,
            x,
            y,
            width,
            height,
            rotation,
            zIndex,
            groupId,
            locked
        ),
            ContainMedia {

            /**
             * Computed once from mediaId, so it always holds exactly one entry; copy() builds a
             * new instance and recomputes it.
             */
            override val medias: List<String> = listOf(mediaId)
        }

        /**
         * As a data class, equals and copy cover every constructor property, including segments
         * and arrows. Omitted penConfig is null and omitted isMerged is false.
         */
        data class Line(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val segments: List<LineSegment>,
            val startArrow: Boolean,
            val endArrow: Boolean,
            val lineStroke: StrokeConfig?,
            val penConfig: PenConfig? = null,
            val isMerged: Boolean = false,
        ) : WhiteboardElement(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
        )

        /**
         * Defaults let callers omit fillColor, which then stays null, and linkSize, which falls
         * back to LinkSize.Small. Arguments to the base constructor are positional, and x, y,
         * width, height and rotation are all Double. Reordering them would still compile but swap
         * the geometry.
         */
        data class Link(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val label: String?,
            val target: LinkTarget,
            val fillColor: Color? = null,
            val linkSize: LinkSize = LinkSize.Small,
        ) : WhiteboardElement(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
        )

        /**
         * The four text style fields default to null, so callers may leave them out. They sit in
         * the primary constructor, so equality and copy still cover them.
         */
        data class Shape(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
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
            val stroke: StrokeConfig?,
            val text: String?,
            val textFontFamily: WhiteboardFontFamily? = null,
            val textFontSize: Double? = null,
            val textColor: WhiteboardColor? = null,
            val shapeBorderRadius: Double? = null,
        ) : WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Holds only the sticker's id, not its content. Placement, size, rotation and stacking
         * come from WhiteboardElement.
         */
        data class StickerRef(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val stickerId: String,
        ) : WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)

        // Base fields of an embedding and the whiteboard element variants (free text and group)
        // that extend it, with their properties.
        /**
         * freeTextContent has no default and must always be passed, even as null; the text style
         * fields default to null and may be left out. As a data class, its equals, hashCode and
         * copy cover every constructor field, geometry and style alike.
         */
        data class FreeText(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,

            val freeTextContent: RichContent?,
            val textFontFamily: WhiteboardFontFamily? = null,
            val textFontSize: Double? = null,
            val textColor: WhiteboardColor? = null,
            val textAlign: WhiteboardTextAlign? = null,
            val textBackgroundColor: WhiteboardColor? = null,
            val textBackgroundPadding: Double? = null,
            val textBackgroundBorderRadius: Double? = null,
        ) : WhiteboardElement(
            id,
            metaData,
            parent,
            order,
            x,
            y,
            width,
            height,
            rotation,
            zIndex,
            groupId,
            locked,
        )

        /**
         * Holds only the shared geometry, order and lock fields, with no content of its own; its
         * own groupId may also be set.
         */
        data class Group(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
        ) : WhiteboardElement(
            id,
            metaData,
            parent,
            order,
            x,
            y,
            width,
            height,
            rotation,
            zIndex,
            groupId,
            locked,
        )

        /**
         * title and swatch satisfy HasTitle and HasSwatch. A null swatch is allowed.
         */
        data class Mindmap(
                override val id:         String,
                override val metaData:   EntityMetaData,
                override val parent:     EmbeddingParent.Entity,
                override val order:      Double,
                override val x:          Double,
                override val y:          Double,
                override val width:      Double,
                override val height:     Double,
                override val rotation:   Double,
                override val zIndex:     Int,
                override val groupId:    String?,
                override val locked:     Boolean,
                override val title:      String,
                override val swatch:     Swatch?,
                val layoutMode:          MindmapLayoutMode): WhiteboardElement(
                id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked), HasTitle, HasSwatch

        /**
         * nodeColor and nodeBorderRadius default to null, but content after them has no default. A
         * positional call must pass all three, so name the argument to pass content alone.
         * autoHeight is kept only here; the base class receives width and height but not this
         * flag.
         */
        data class Node(
                override val id:         String,
                override val metaData:   EntityMetaData,
                override val parent:     EmbeddingParent.Entity,
                override val order:      Double,
                override val x:          Double,
                override val y:          Double,
                override val width:      Double,
                override val height:     Double,
                val autoHeight:          Boolean,
                override val rotation:   Double,
                override val zIndex:     Int,
                override val groupId:    String?,
                override val locked:     Boolean,
                val nodeColor:           Color? = null,
                val nodeBorderRadius:    Double? = null,
                val content:             WhiteboardContent?): WhiteboardElement(
                id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)
    }
}

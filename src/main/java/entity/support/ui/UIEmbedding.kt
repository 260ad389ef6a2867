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
import entity.Entity
import entity.support.embedding.PanelConfigs
import entity.support.whiteboard.ConnectorEndpoint
import entity.support.whiteboard.ConnectorStyle
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.LinkSize
import entity.support.whiteboard.LinkTarget
import entity.support.whiteboard.MindmapLayoutMode
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.WhiteboardContent
import entity.support.whiteboard.WhiteboardTextAlign
import entity.ui.UIStickerResource
import org.welvitra.diary.appcore.entity.support.Color

// UI wrapper around embeddings, holding the properties shared by all of its variants.
/**
 * Sealed, so a when over UIEmbedding can list every subclass without an else branch.
 *
 * Each subclass overrides these properties and also passes them to its super constructor.
 * Parameter order differs between levels, so every super call must line up by position, not by
 * name.
 *
 * Order comes from HasOrder and is a Double.
 *
 * Sealed, so a `when` over UIEmbedding is exhaustive and adding a subclass requires updating those
 * branches. Each level overrides entity, title and parent with narrower types; the base title is
 * nullable because some kinds pass null.
 *
 * Sealed, so a `when` over UIEmbedding is exhaustive and every new subtype must be handled
 * wherever one is used.
 *
 * Sealed, so a `when` over its subtypes can be exhaustive. Subclasses narrow entity and parent by
 * overriding them with more specific types.
 *
 * Every UI embedding has a sort order, required by HasOrder, and records the parent it is embedded
 * in.
 *
 * Being sealed, a when over the subclasses is exhaustive, so a new subclass forces every such when
 * to be updated.
 *
 * Sealed, so a `when` over UIEmbedding can be exhaustive, and adding a subclass forces every such
 * `when` to handle it.
 *
 * Sealed, so a `when` over UIEmbedding must cover every subtype, and adding a subtype breaks such
 * matches until they are updated.
 *
 * Subclasses override entity and parent with narrower types.
 */
sealed class UIEmbedding (
        override val entity: Embedding,
        override val displayingTitle: String?,
        override val order: Double,
        open val parent: EmbeddingParent
): UIEntity<Embedding> (entity, displayingTitle), HasOrder {
    // The title shown for this embedding; empty when it has none.
    val title: String get() = displayingTitle.orEmpty()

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
     *
     * The private constructor means only classes nested in OutlineNode, such as Mirror, can extend
     * it.
     *
     * The concrete leaves are data classes, which generate both equals and hashCode.
     *
     * OutlineNode narrows parent to EmbeddingParent.Entity, and subclasses narrow its open
     * properties further.
     *
     * Outline nodes only attach to an entity parent, never to other parent kinds.
     */
    @Suppress("EqualsOrHashCode")
    sealed class OutlineNode private constructor(
            override val entity: Embedding.OutlineNode,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            open val uiId: UIOutlineNodeId,
            open val parentNode: String?,
            open val parentUINode: UIOutlineNodeId?,
            open val children: List<OutlineNode>?,
            open val body: UIRichContent,
            open val comment: UIRichContent,
            open val kpis: List<UICompletableItemKPISnapshot>,
            open val progress: Percentage?,
            open val isCompletable: Boolean,
            open val completableState: CompletableItemState,
            open val swatch: Swatch?,
            open val archived: Boolean,
            open val linkedItems: List<UIItem.Valid<entity.Entity>> = emptyList()
    ): UIEmbedding(entity, displayingTitle, order, parent) {

        /**
         * The own UI node id is always derived from the entity id. linkedItems is not forwarded to
         * the parent constructor; readers get this class's value through the override.
         */
        data class Node(
                override val entity: Embedding.OutlineNode,
                override val displayingTitle: String,
                override val order: Double,
                override val parent: EmbeddingParent.Entity,
                override val parentNode: String?,
                override val parentUINode: UIOutlineNodeId?,
                override val children: List<OutlineNode>?,
                override val body: UIRichContent,
                override val comment: UIRichContent,
                override val kpis: List<UICompletableItemKPISnapshot>,
                override val progress: Percentage?,
                override val isCompletable: Boolean,
                override val completableState: CompletableItemState,
                override val swatch: Swatch?,
                override val archived: Boolean,
                override val linkedItems: List<UIItem.Valid<entity.Entity>> = emptyList()

        ): OutlineNode(
                entity,
                displayingTitle,
                order,
                parent,
                UIOutlineNodeId.Node(entity.id),
                parentNode,
                parentUINode,
                children,
                body,
                comment,
                kpis,
                progress,
                isCompletable,
                completableState,
                swatch,
                archived
        )

        /**
         * Mirror narrows uiId and children to mirror types, so a mirror's subtree holds only
         * mirror nodes.
         *
         * A mirror tree holds only mirrors: uiId is narrowed to UIOutlineNodeId.Mirror and
         * children to List<Mirror>. originalNode and mirrorPath exist only on mirrors.
         *
         * Children are typed as Mirror, so every node below a mirror is itself a mirror. Root
         * requires a non-null list; a Child's may be null.
         */
        sealed class Mirror(
                override val entity: Embedding.OutlineNode,
                override val displayingTitle: String,
                override val order: Double,
                override val parent: EmbeddingParent.Entity,
                override val uiId: UIOutlineNodeId.Mirror,
                override val parentNode: String?,
                override val parentUINode: UIOutlineNodeId?,
                override val children: List<UIEmbedding.OutlineNode.Mirror>?,
                override val body: UIRichContent,
                override val comment: UIRichContent,
                override val kpis: List<UICompletableItemKPISnapshot>,
                override val progress: Percentage?,
                override val isCompletable: Boolean,
                override val completableState: CompletableItemState,
                override val swatch: Swatch?,
                override val archived: Boolean,
                override val linkedItems: List<UIItem.Valid<Entity>>,
                open val originalNode: String,
                open val mirrorPath: List<UIOutlineNodeId.Mirror.Root>
        ): UIEmbedding.OutlineNode(entity, displayingTitle, order, parent, uiId, parentNode, parentUINode, children,
                body, comment, kpis, progress, isCompletable, completableState, swatch, archived, linkedItems) {

            /**
             * Root narrows entity to Embedding.OutlineNode.Mirror and uiId to the Root id type;
             * linkedItems defaults to an empty list.
             */
            data class Root(
                    override val entity: Embedding.OutlineNode.Mirror,
                    override val displayingTitle: String,
                    override val order: Double,
                    override val parent: EmbeddingParent.Entity,
                    override val uiId: UIOutlineNodeId.Mirror.Root,
                    override val parentNode: String?,
                    override val parentUINode: UIOutlineNodeId?,
                    override val children: List<UIEmbedding.OutlineNode.Mirror>,
                    override val body: UIRichContent,
                    override val comment: UIRichContent,
                    override val kpis: List<UICompletableItemKPISnapshot> = emptyList(),
                    override val progress: Percentage?,
                    override val isCompletable: Boolean,
                    override val completableState: CompletableItemState,
                    override val swatch: Swatch?,
                    override val archived: Boolean,
                    override val linkedItems: List<UIItem.Valid<Entity>> = emptyList(),
                    override val originalNode: String,
                    override val mirrorPath: List<UIOutlineNodeId.Mirror.Root>
            ): UIEmbedding.OutlineNode.Mirror(entity, displayingTitle, order, parent, uiId, parentNode, parentUINode,
                    children, body, comment, kpis, progress, isCompletable, completableState, swatch, archived,
                    linkedItems, originalNode, mirrorPath) {

                // A root mirror must be the last element of its own non-empty mirror path.
                init {
                    // This check must come before the next two, because last() on an empty list
                    // throws NoSuchElementException instead of failing the requirement.
                    require(mirrorPath.isNotEmpty())
                    // Each failed check throws IllegalArgumentException at construction, so an
                    // invalid Root can never exist.
                    require(mirrorPath.last().id == entity.id)
                    // uiId must equal the same last path element whose id matched the entity id.
                    require(uiId == mirrorPath.last())
                }
            }

            data class Child(
                override val entity: entity.Embedding.OutlineNode.Node,
                override val displayingTitle: String,
                override val order: Double,
                override val uiId: UIOutlineNodeId.Mirror.Child,
                override val parent: EmbeddingParent.Entity,
                override val parentNode: String,
                override val parentUINode: UIOutlineNodeId?,
                override val children: List<Mirror>?,
                override val body: UIRichContent,
                override val comment: UIRichContent,
                override val kpis: List<UICompletableItemKPISnapshot>,
                override val progress: Percentage?,
                override val isCompletable: Boolean,
                override val completableState: CompletableItemState,
                override val swatch: Swatch?,
                override val archived: Boolean,
                override val linkedItems: List<UIItem.Valid<entity.Entity>> = emptyList(),
                override val originalNode: String,
                override val mirrorPath: List<UIOutlineNodeId.Mirror.Root>
            ): Mirror(entity, displayingTitle, order, parent, uiId, parentNode, parentUINode, children, body, comment, kpis, progress, isCompletable, completableState, swatch, archived, linkedItems, originalNode, mirrorPath) {

                // The UI id of a mirrored child is derived from its node id and the path of mirror roots above it.
                init {
                    // Unlike Root, a child is not checked against its entity's parent or rootNode
                    // here, only its own ids.
                    require(originalNode == entity.id)
                    require(parentNode == entity.parentNode)
                    // A child is always reached through at least one mirror root; an empty path
                    // fails here.
                    require(mirrorPath.isNotEmpty())
                    // The same node id under a different mirrorPath gives a different UI id, so
                    // one node mirrored twice stays distinguishable.
                    require(uiId == UIOutlineNodeId.Mirror.Child(entity.id, mirrorPath))
                }
            }
        }
    }

    /**
     * Panels always pass a null title to the base class.
     */
    data class Panel(
            override val entity: Embedding.Panel,
            override val order: Double,
            override val parent: EmbeddingParent,
            val configs: PanelConfigs,
            val minimized: Boolean
    ): UIEmbedding(entity, null, order, parent)


    /**
     * Quick-access embeddings always hang off an entity, so parent is narrowed to
     * EmbeddingParent.Entity here and in every subclass below.
     *
     * The private constructor keeps the nested subclasses as the only kinds of quick access.
     */
    sealed class QuickAccess private constructor(override val entity: Embedding.QuickAccess,
                             override val order: Double,
                             override val displayingTitle: String?,
                             override val parent: EmbeddingParent.Entity
                             ): UIEmbedding(entity, displayingTitle, order, parent) {
        /**
         * The title comes from the resolved UI entity and is null when that entity is null.
         */
        data class Entity(
                override val entity: Embedding.QuickAccess.Entity,
                override val parent: EmbeddingParent.Entity,
                override val order: Double,
                val ui: UIEntity<*>?): QuickAccess(entity, order, ui?.displayingTitle, parent) {
            init {
                // An organizer shown inside a quick access must carry no quick accesses of its
                // own, so quick-access lists never nest; otherwise construction throws
                // IllegalArgumentException.
                require(ui !is UIOrganizer<*> || ui.quickAccesses == null)
            }
        }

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
     *
     * Narrows the base: the title is non-null and the parent must be EmbeddingParent.Entity, not
     * any EmbeddingParent.
     *
     * Nodes in a subtask tree always hang under an entity, so parent is narrowed to
     * EmbeddingParent.Entity and entity to Embedding.SubtaskNode.
     */
    sealed class SubtaskNode(override val entity: Embedding.SubtaskNode,
                             override val displayingTitle: String,
                             override val order: Double,
                             override val parent: EmbeddingParent.Entity,
    ): UIEmbedding(entity, displayingTitle, order, parent) {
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
            override val entity: Embedding.SubtaskNode.Subtask,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: EmbeddingParent.Entity
        ) : UIEmbedding.SubtaskNode(entity, displayingTitle, order, parent) {
            abstract val note: UIRichContent
            abstract val comment: UIRichContent
            abstract val state: CompletableItemState
            abstract val repeatingCompletionCount: Int
            abstract val archived: Boolean
            abstract val archivedAt: DateTime?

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

    // A timer session has no displaying title of its own.
    data class TimerSession(override val entity: Embedding.TimerSession,
                            override val order: Double,
                            override val parent: EmbeddingParent.Entity,
                            val startedTime: DateTime,
                            val totalTime: TimeSpan,
                            val deviceId: String
    ) : UIEmbedding(entity, null, order, parent)

    // Common placement and layering data shared by every element drawn on a whiteboard.
    /**
     * Like TimerSession, passes a null displaying title. The placement fields are open so
     * subclasses can override them.
     *
     * The parent type is narrowed to EmbeddingParent.Entity, so a whiteboard element can only be
     * placed under an entity parent.
     *
     * Sealed, so every whiteboard element kind is declared here. The parent is narrowed to
     * EmbeddingParent.Entity.
     *
     * Whiteboard elements narrow parent to EmbeddingParent.Entity, so they attach only to an
     * entity. Position, size, rotation, zIndex, groupId and locked are shared by every element
     * kind.
     *
     * Narrows parent to EmbeddingParent.Entity, so whiteboard elements only sit under an entity.
     * Subclasses override the position and size values and pass them back up, so code holding the
     * base type reads the same values.
     *
     * Narrows parent to EmbeddingParent.Entity, so a whiteboard element always has an entity as
     * its parent.
     *
     * Narrows parent to EmbeddingParent.Entity, so a whiteboard element can only hang off an
     * entity parent. The fields are open so data subclasses can redeclare them as constructor
     * properties.
     */
    sealed class WhiteboardElement(override val entity: Embedding.WhiteboardElement,
                                override val order: Double,
                                /**
                                 * Narrowed from EmbeddingParent, so a whiteboard element can only be built with an Entity
                                 * parent.
                                 */
                                override val parent: EmbeddingParent.Entity,
                                open val x: Double,
                                open val y: Double,
                                open val width: Double,
                                open val height: Double,
                                open val rotation: Double,
                                open val zIndex: Int,
                                open val groupId: String?,
                                open val locked: Boolean
    ) : UIEmbedding(entity, null, order, parent) {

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
        ): WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Every property is redeclared in the primary constructor so that it takes part in the
         * generated equals, hashCode and copy. The same values go to the superclass, so both views
         * agree.
         */
        data class Bookmark(
            override val entity: Embedding.WhiteboardElement.Bookmark,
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
            val label: String?,
        ) : WhiteboardElement(
            entity = entity, order = order, parent = parent,
            x = x, y = y, width = width, height = height, rotation = rotation,
            zIndex = zIndex, groupId = groupId, locked = locked,
        )

        data class Connector(
            override val entity: Embedding.WhiteboardElement.Connector,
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
            val from: ConnectorEndpoint,
            val to: ConnectorEndpoint,
            val style: ConnectorStyle,
            val fromArrow: Boolean,
            val toArrow: Boolean,
            val label: String?,
            val connectorStroke: StrokeConfig?,
            val fromControlOffsetX: Double?,
            val fromControlOffsetY: Double?,
            val toControlOffsetX: Double?,
            val toControlOffsetY: Double?,
        ) : WhiteboardElement(
            entity = entity, order = order, parent = parent,
            x = x, y = y, width = width, height = height, rotation = rotation,
            zIndex = zIndex, groupId = groupId, locked = locked,
        )

        // Whiteboard element base and its Frame subtype, which carries frame label, colour and corner radius
        // alongside the shared position, size and ordering values.
        /**
         * As a data class, equality and copy cover every constructor value. Only
         * frameBorderRadius has a default (null), so callers must pass frameLabel and
         * frameColor.
         */
        data class Frame(
                override val entity: Embedding.WhiteboardElement.Frame,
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
                val frameLabel: String?,
                val frameColor: Color?,
                val frameBorderRadius: Double? = null
        ): WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Every property is redeclared here so that data-class equals, hashCode and copy cover the
         * placement fields as well as the text styling. Styling fields default to null, but
         * freeTextContent has no default and must always be passed, even as null.
         */
        data class FreeText(
            override val entity: Embedding.WhiteboardElement.FreeText,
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
            val freeTextContent: UIRichContent?,
            val textFontFamily: WhiteboardFontFamily? = null,
            val textFontSize: Double? = null,
            val textColor: WhiteboardColor? = null,
            val textAlign: WhiteboardTextAlign? = null,
            val textBackgroundColor: WhiteboardColor? = null,
            val textBackgroundPadding: Double? = null,
            val textBackgroundBorderRadius: Double? = null,
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked) {
        }

        /**
         * Adds no fields of its own. The shared fields are repeated so that data-class equality
         * and copy include them.
         */
        data class Group(
            override val entity: Embedding.WhiteboardElement.Group,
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
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked) {
        }

        /**
         * Shared fields are redeclared as overrides so the data class's equals, hashCode and copy
         * include them. The same values go to the base constructor. imageBorderRadius defaults to
         * null, so callers may omit it.
         */
        data class Image(
            override val entity: Embedding.WhiteboardElement.Image,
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
            val mediaId: String,
            val aspectRatio: Double?,
            val imageFit: Int?,
            val svgTintColor: WhiteboardColor?,
            val mediaFile: UIJIFile?,
            val imageBorderRadius: Double? = null,
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Uses the same override pattern as Image; penConfig defaults to null, so callers may omit
         * it.
         */
        data class Line(
            override val entity: Embedding.WhiteboardElement.Line,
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
            val segments: List<LineSegment>,
            val startArrow: Boolean,
            val endArrow: Boolean,
            val lineStroke: StrokeConfig?,
            val penConfig: PenConfig? = null,
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Callers may omit fillColor and linkSize, which then stay null and LinkSize.Small.
         */
        data class Link(
                override val entity: Embedding.WhiteboardElement.Link,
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

                val label: String?,
                val target: LinkTarget,
                val fillColor: Color? = null,
                val linkSize: LinkSize = LinkSize.Small
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Swatch may be null, while layoutMode is always required.
         */
        data class Mindmap(
                override val entity: Embedding.WhiteboardElement.Mindmap,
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

                val swatch: Swatch?,
                val layoutMode: MindmapLayoutMode
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked) {

            // An empty title counts as no title
            override val displayingTitle: String? get() = entity.title.ifEmpty { null }
        }

        /**
         * As a data class, equality and copy() cover every constructor property, including
         * geometry and entity.
         */
        data class Node(
            override val entity: Embedding.WhiteboardElement.Node,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            val autoHeight: Boolean,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val nodeColor: Color? = null,
            val nodeBorderRadius: Double? = null,
            val content: WhiteboardContent?
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * stickerId is always set but stickerResource may be null, so callers must handle a
         * missing resource.
         */
        data class StickerRef(
            override val entity: Embedding.WhiteboardElement.StickerRef,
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
            val stickerId: String,
            val stickerResource: UIStickerResource?,
        ) : WhiteboardElement(
            entity,
            order,
            parent,
            x,
            y,
            width,
            height,
            rotation,
            zIndex,
            groupId,
            locked,
        )
    }
}


/*
 * Defines the serializable data model for embeddings shown in the UI, as one sealed hierarchy.
 * Each concrete leaf carries a rendered entity, a display title, an order value and a parent, plus
 * its own payload. Callers build a concrete leaf, and kotlinx.serialization encodes it through the
 * sealed parent, recording which leaf it is so decoding rebuilds the same class. The intermediate
 * sealed classes OutlineNode, QuickAccess, SubtaskNode and WhiteboardElement hoist shared abstract
 * properties, so code can read them without matching the exact leaf. Outline, mindmap and subtask
 * leaves hold children of their own kind, so one value can carry a whole tree. No methods are
 * declared and every property is a val, so a change means building a new instance, for example
 * with a data class copy.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Serialized polymorphically through the generated sealed class serializer,
// which covers every nested subclass.
@Serializable
sealed class RDUIEmbedding: RDUIEntity() {

    /**
     * Every leaf supplies order through its constructor. Being a Double, it can take fractional
     * values such as 1.5 between 1.0 and 2.0. Nothing in these types sorts by it.
     */
    abstract val order: Double

    /**
     * Non-nullable, so every embedding subclass must supply a parent.
     * Subclasses may narrow this type; Link accepts only an entity parent.
     * Whiteboard elements narrow this to RDEmbeddingParent.Entity, so they can only hang off an
     * entity parent.
     */
    abstract val parent: RDEmbeddingParent

    // This file holds part of the RDUIEmbedding class: its collection-item variant. Members used here
    // but declared in the rest of the class:
    //   abstract val order: Double
    //   abstract val parent: RDEmbeddingParent

    @Serializable
    data class CollectionItem(
        override val entity: RDItem,
        override val displayingTitle: String,
        val properties: List<RDUIPropertyValue>,
        override val order: Double,
        val collection: String,
        val archived: Boolean,
        val state: RDCompletableItemState,
        val createdAt: RDDateTime,
        val archivedAt: RDDateTime?,
        override val parent: RDEmbeddingParent.Entity,
        val collectionEntity: RDUIItem.Valid,
        val collectionIsCompletable: Boolean,
    ) : RDUIEmbedding()

    /**
     * Highlight's comments list is not nullable, so a highlight with no comments carries an empty
     * list rather than null.
     */
    @Serializable
    data class Highlight(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val parent: RDEmbeddingParent.Entity,
        override val order: Double,
        val comments : List<RDHighlightComment>,
    ) : RDUIEmbedding()

    // An embedded note with its entity, title, parent, rich content and order.
    @Serializable
    data class InlineNote(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val parent: RDEmbeddingParent.Entity,
        val content: RDUIRichContent,
        override val order: Double,
    ) : RDUIEmbedding()

    /**
     * MindmapNode is recursive: children holds further MindmapNode values, so one value can carry
     * a subtree. children is nullable, so null and an empty list are two distinct encoded states.
     * parentNode is a plain String id rather than the parent object, so the serialized tree cannot
     * contain a reference cycle.
     */
    @Serializable
    data class MindmapNode(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: RDEmbeddingParent.Entity,
        val swatch: RDSwatch?,
        val parentNode: String?,
        val body: RDUIRichContent,
        val children: List<MindmapNode>?,
    ): RDUIEmbedding()

    /**
     * OutlineNode has two branches: the sealed Mirror with its Root and Child leaves, and the
     * plain Node leaf. A when over OutlineNode is exhaustive once it handles Node and either
     * Mirror as a whole or both Mirror leaves.
     */
    @Serializable
    sealed class OutlineNode: RDUIEmbedding() {
        // body and comment are both non-null rich content, so every outline leaf must supply both,
        // even when it has nothing to show.
        abstract val body: RDUIRichContent
        abstract val comment: RDUIRichContent

        // Mirror adds originalNode and mirrorPath to the outline contract. Root and Child declare
        // identical constructor parameters, so only the class itself, and therefore the serialized
        // discriminator, tells a mirror root from a mirror child.
        @Serializable
        sealed class Mirror: OutlineNode() {
            /**
             * Unlike parentNode, this String is non-null, so every mirror leaf must carry a value
             * for it.
             */
            abstract val originalNode: String

            /**
             * The element type is RDUIOutlineNodeId.Mirror.Root, so every entry in the path is a
             * mirror-root id. The type also allows an empty list.
             */
            abstract val mirrorPath: List<RDUIOutlineNodeId.Mirror.Root>

            // Child node of the outline mirror tree: one embedded outline item with its title,
            // parent links, content, progress and state.
            @Serializable
            data class Child(
                override val entity: RDItem,
                override val displayingTitle: String,
                override val parent: RDEmbeddingParent.Entity,
                override val uiId: RDUIOutlineNodeId,
                override val order: Double,
                override val parentNode: String?,
                override val parentUINode: RDUIOutlineNodeId?,
                override val children: List<Mirror>?,
                override val body: RDUIRichContent,
                override val comment: RDUIRichContent,
                override val kpis: List<RDUICompletableItemKPISnapshot>,
                override val progress: RDPercentage?,
                override val isCompletable: Boolean,
                override val completableState: RDCompletableItemState,
                override val swatch: RDSwatch?,
                override val archived: Boolean,
                override val linkedItems: List<RDUIItem.Valid>,
                override val originalNode: String,
                override val mirrorPath: List<RDUIOutlineNodeId.Mirror.Root>,
            ) : Mirror()


            /**
             * Root and Child override children as List<Mirror>?, narrowing OutlineNode's
             * List<OutlineNode>? through List covariance. A mirror subtree can therefore contain
             * only Root and Child values, never a plain Node.
             */
            @Serializable
            data class Root(
                override val entity: RDItem,
                override val displayingTitle: String,

                /**
                 * Items can be embedded to many different entities. Those entities are
                 * represented by this field
                 */
                override val parent: RDEmbeddingParent.Entity,

                override val uiId: RDUIOutlineNodeId,
                override val order: Double,
                override val parentNode: String?,
                override val parentUINode: RDUIOutlineNodeId?,

                override val children: List<Mirror>?,

                override val body: RDUIRichContent,
                override val comment: RDUIRichContent,

                /**
                 * Contains all KPIs computed for the current mirror root
                 */
                override val kpis: List<RDUICompletableItemKPISnapshot>,
                override val progress: RDPercentage?,

                override val isCompletable: Boolean,
                override val completableState: RDCompletableItemState,

                override val swatch: RDSwatch?,
                override val archived: Boolean,

                /**
                 * Linked items are returned as UIItem.
                 */
                override val linkedItems: List<RDUIItem.Valid>,

                override val originalNode: String,

                /**
                 * Path from Mirror root to the current member
                 */
                override val mirrorPath: List<RDUIOutlineNodeId.Mirror.Root>,
            ) : Mirror()
        }

        // uiId is an RDUIOutlineNodeId, while parentNode is a plain String, so each outline node
        // is tied to its parent through two kinds of identifier. parentUINode matches the first
        // kind and parentNode the second, and either may be null.
        abstract val uiId: RDUIOutlineNodeId
        // parentUINode is nullable independently of parentNode, so the types allow one to be set
        // while the other is null.
        abstract val parentUINode: RDUIOutlineNodeId?
        abstract val parentNode: String?
        abstract override val parent: RDEmbeddingParent.Entity
        // isCompletable is stored beside completableState, so even a node that is not completable
        // still carries a state value. Nothing in this type ties the two together.
        abstract val isCompletable: Boolean
        abstract val completableState: RDCompletableItemState
        // archived is a bare Boolean here, with no timestamp. Subtask and CollectionItem pair
        // their archived flag with archivedAt.
        abstract val archived: Boolean
        // swatch is nullable, so an outline node may carry no swatch at all.
        abstract val swatch: RDSwatch?
        abstract val children: List<OutlineNode>?
        abstract val kpis: List<RDUICompletableItemKPISnapshot>
        // kpis is a required list, while progress is nullable. An empty kpis list and a null
        // progress can each occur independently of the other.
        abstract val progress: RDPercentage?
        abstract val linkedItems: List<RDUIItem.Valid>


        // A single outline node; every property is a required serialized element.
        @Serializable
        data class Node(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            override val uiId: RDUIOutlineNodeId,
            override val parentNode: String?,
            override val parentUINode: RDUIOutlineNodeId?,
            override val children: List<OutlineNode>?,
            override val body: RDUIRichContent,
            override val comment: RDUIRichContent,
            override val kpis: List<RDUICompletableItemKPISnapshot>,
            override val progress: RDPercentage?,
            override val isCompletable: Boolean,
            override val completableState: RDCompletableItemState,
            override val swatch: RDSwatch?,
            override val archived: Boolean,
            override val linkedItems: List<RDUIItem.Valid>
        ) : OutlineNode()
    }


    /**
     * Panel is the one leaf that keeps parent as the broad RDEmbeddingParent instead of narrowing
     * it to Entity, so it may hang off any parent variant. Its configuration is the raw
     * jsonConfigs string, which this type does not decode.
     */
    @Serializable
    data class Panel(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: RDEmbeddingParent,
        val jsonConfigs: String,
        val minimized: Boolean
    ): RDUIEmbedding()

    /**
     * QuickAccess groups the Entity leaf and the sealed PrivateNote branch under one type.
     */
    @Serializable
    sealed class QuickAccess: RDUIEmbedding() {
        /**
         * Declaring the narrowed parent once here makes every QuickAccess leaf take an Entity
         * parent. Code holding any QuickAccess then reads parent as an Entity without a cast.
         */
        abstract override val parent: RDEmbeddingParent.Entity

        // region Quick Access

        @Serializable
        data class Entity(
            override val entity: RDItem,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            override val displayingTitle: String,
            val ui: RDUIEntity?
        ) : QuickAccess()

        /**
         * PrivateNote splits into the Outline leaf and the sealed Text branch. It hoists only
         * swatch; entity, displayingTitle, order and parent come from the types above it.
         */
        @Serializable
        sealed class PrivateNote : QuickAccess() {
            /**
             * swatch is nullable on every private note, so Outline, Custom and Default may each
             * carry none.
             */
            abstract val swatch: RDSwatch?

            @Serializable
            data class Outline(
                override val entity: RDItem,
                override val parent: RDEmbeddingParent.Entity,
                override val order: Double,
                override val displayingTitle: String,
                override val swatch: RDSwatch?,
                val isCompletable: Boolean,
                val rootNodes: List<RDUISimpleListItem>,
                val viewSettings: RDOutlineViewSettings?,
                val progress: RDPercentage?,
            ): PrivateNote()

            /**
             * Custom and Default declare the same six properties, so the class chosen, which the
             * serialized form records, is the only thing that tells them apart.
             */
            @Serializable
            sealed class Text : PrivateNote() {
                // content is non-null for both Text leaves, unlike the whiteboard FreeText, whose
                // freeTextContent is nullable.
                abstract val content: RDUIRichContent

                // Text note with its own entity, parent, order, optional swatch, content and displayed title.
                @Serializable
                data class Custom(
                    override val entity: RDItem,
                    override val parent: RDEmbeddingParent.Entity,
                    override val order: Double,
                    override val swatch: RDSwatch?,
                    override val content: RDUIRichContent,
                    override val displayingTitle: String,
                ) : Text()


                // Default's parameter order matches Custom's. In a named format such as JSON,
                // fields are identified by property name, so parameter order affects only
                // positional construction, not decoding.
                @Serializable
                data class Default(
                    override val entity: RDItem,
                    override val parent: RDEmbeddingParent.Entity,
                    override val order: Double,
                    override val swatch: RDSwatch?,
                    override val content: RDUIRichContent,
                    override val displayingTitle: String
                ) : Text()
            }
        }
    }


    // endregion

    abstract override val displayingTitle: String


    /**
     * SubtaskNode does not narrow parent itself, yet every leaf below it (Section, Habit and
     * Regular) declares an Entity parent.
     */
    @Serializable
    sealed class SubtaskNode : RDUIEmbedding() {
        /**
         * Section's children list is non-null and typed SubtaskNode, so a section can hold
         * subtasks and further sections. An empty list means it holds nothing.
         */
        @Serializable
        data class Section(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            val children: List<SubtaskNode>
        ) : SubtaskNode()

        /**
         * Subtask hoists the fields that Habit and Regular share, so callers can read state,
         * notes, the completion count and archive status without matching the leaf.
         */
        @Serializable
        sealed class Subtask : SubtaskNode() {
            /**
             * state is required on both Subtask leaves and uses RDCompletableItemState, the same
             * type CollectionItem and the outline nodes use.
             */
            abstract val state: RDCompletableItemState
            /**
             * note and comment are two separate non-null rich contents, so every subtask supplies
             * both.
             */
            abstract val note: RDUIRichContent
            abstract val comment: RDUIRichContent
            /**
             * repeatingCompletionCount is required on both leaves, including Habit, which has no
             * repeatable flag. Regular pairs it with repeatable and a nullable repeatingGoal.
             */
            abstract val repeatingCompletionCount: Int
            /**
             * archived and archivedAt are independent. The types allow archived to be false with a
             * non-null archivedAt, or true with a null one.
             */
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

            /**
             * dueDate, repeatable and repeatingGoal exist only on Regular; the other fields
             * override supertype members.
             * The default serial name is the fully qualified class name, so renaming or moving
             * this class changes encoded data.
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

    /**
     * TimerSession records a start time, an accumulated RDTimeSpan and a deviceId string. It holds
     * no end time, and nothing here derives one.
     */
    @Serializable
    data class TimerSession(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: RDEmbeddingParent.Entity,
        val startedTime: RDDateTime,
        val totalTime: RDTimeSpan,
        val deviceId: String
    ): RDUIEmbedding()

    /**
     * Every whiteboard leaf declares the same twelve shared properties (entity, title, order,
     * parent and eight placement fields) before its own. Adding an abstract member here forces all
     * twelve leaves to declare it.
     */
    @Serializable
    sealed class WhiteboardElement: RDUIEmbedding(){
        /**
         * Restating the narrowed parent at this level lets code holding any WhiteboardElement read
         * it as an Entity without a cast.
         */
        abstract override val parent: RDEmbeddingParent.Entity
        /**
         * x, y, width, height and rotation are Doubles with no range checked here. This type does
         * not fix their units, nor whether x and y mark a corner or the centre.
         */
        abstract val x: Double
        abstract val y: Double
        /**
         * zIndex is an Int kept apart from order, so an element's stacking position and its
         * embedding order can differ.
         */
        abstract val zIndex: Int
        abstract val width: Double
        abstract val height: Double
        /**
         * groupId is a nullable String id, not a reference to a Group object. Group itself also
         * carries a groupId, so the type allows one group to point to another.
         */
        abstract val groupId: String?
        abstract val locked: Boolean
        /**
         * rotation is required on every leaf, even Connector, whose ends are given by the from and
         * to ids.
         */
        abstract val rotation: Double

        /**
         * Connector names its two ends with the from and to strings and encodes style as a bare
         * Int. The four control offsets default to null, so input may omit them. label and
         * connectorStroke have no default, so by default their keys must be present, even as null.
         */
        @Serializable
        data class Connector(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val from: String,
            val to: String,
            val style: Int,
            val fromArrow: Boolean,
            val toArrow: Boolean,
            val label: String?,
            val connectorStroke: String?,
            val fromControlOffsetX: Double? = null,
            val fromControlOffsetY: Double? = null,
            val toControlOffsetX: Double? = null,
            val toControlOffsetY: Double? = null
        ) : WhiteboardElement()

        /**
         * Frame adds an optional label, RDColor and border radius. None of them has a default, so
         * by default each key must appear in input, possibly as null.
         */
        @Serializable
        data class Frame(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,

            /**
             * The layer that this element belongs in
             */
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val frameLabel: String?,
            val frameColor: RDColor?,
            val frameBorderRadius: Double?,
        ) : WhiteboardElement()


        // Free-text whiteboard element; the text styling fields are optional and omitted from output when null.
        @Serializable
        data class FreeText(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val freeTextContent: RDUIRichContent?,
            val textFontFamily: Int? = null,
            val textFontSize: Double? = null,
            val textColor: RDWhiteboardColor? = null,
            val textAlign: Int? = null,
            val textBackgroundColor: RDWhiteboardColor? = null,
            val textBackgroundPadding: Double? = null,
            val textBackgroundBorderRadius: Double? = null,
        ): WhiteboardElement()

         /* =============================================================================
        ✏️  WHITEBOARD ELEMENTS – sealed hierarchy
        ============================================================================= */

        @Serializable
        data class Group(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean
        ) : WhiteboardElement()

        // Bookmark narrows parent to RDEmbeddingParent.Entity, so every bookmark has an entity
        // parent.
        @Serializable
        data class Bookmark(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val label: String?
        ) : WhiteboardElement()

        // Static image element
        /**
         * Image repeats Group's placement fields and adds the media fields after them.
         * imageBorderRadius defaults to null, so input lacking that key still decodes; other
         * nullable fields like aspectRatio have no default and their keys must be present, even as
         * null.
         */
        @Serializable
        data class Image(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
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
            val svgTintColor: RDWhiteboardColor?,
            val mediaFile: RDUIJIFile?,
            val imageBorderRadius: Double? = null,
        ) : WhiteboardElement()


        /**
         * Only penConfig has a default, so it alone may be absent from input. Every other
         * property, nullable or not, must be present.
         * penConfig defaults to null, so input without it still decodes; segments, lineStroke and
         * penConfig stay raw strings, unparsed here.
         */
        @Serializable
        data class Line(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val segments: String,
            val startArrow: Boolean,
            val endArrow: Boolean,
            val lineStroke: String?,
            val penConfig: String? = null,
        ) : WhiteboardElement()

        /**
         * fillColor and linkSize have defaults, so kotlinx.serialization decodes input that lacks
         * them and, unless encodeDefaults is set, leaves them out of the output when they equal
         * the default.
         * Input may omit fillColor and linkSize, which then decode as defaults; every other field
         * is required.
         */
        @Serializable
        data class Link(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val label: String?,
            val targetId: String?,
            val targetType: Int,
            val targetX: Double?,
            val targetY: Double?,
            val targetZoom: Double?,
            val fillColor: RDColor? = null,
            val linkSize: Int = 0,
        ) : WhiteboardElement() {
            // This companion is empty. The serialization plugin places Link's generated
            // serializer() on it, and it also gives companion extension functions a receiver.
            companion object
        }

        /**
         * For the sealed WhiteboardElement, the generated serializer() on this companion is the
         * polymorphic one that covers all twelve leaves.
         */
        companion object

        /**
         * This whiteboard Mindmap is distinct from the MindmapNode embedding: it holds only a
         * swatch and an Int layoutMode, with no node list.
         */
        @Serializable
        data class Mindmap(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val swatch: RDSwatch?,
            val layoutMode: Int
        ) : WhiteboardElement()

        /**
         * Node shares its simple name with OutlineNode.Node. The default serial names include the
         * enclosing classes, so the two stay distinct when encoded. Only nodeBorderRadius has a
         * default, so content must be present in input even when null. autoHeight is stored beside
         * height, and the type does not tie the two together.
         */
        @Serializable
        data class Node(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            val autoHeight: Boolean,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val content: String?,
            val nodeBorderRadius: Double? = null
        ) : WhiteboardElement()


        // A shape drawn on the whiteboard with its geometry, fill, stroke and text settings.
        @Serializable
        data class Shape(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val shapeType: Int,
            val fillType: Int?,
            val fillColor: RDColor?,
            val fillEndColor: RDColor?,
            val fillGradientType: Int?,
            val fillAngle: Double?,
            val fillMediaId: String?,
            val fillMediaFile: RDUIJIFile?,
            val stroke: String?,
            val text: String?,
            val textFontFamily: Int? = null,
            val textFontSize: Double? = null,
            val textColor: RDWhiteboardColor? = null,
            val shapeBorderRadius: Double? = null
        ) : WhiteboardElement()

        /**
         * This restates the inherited entity with the same RDItem type, so it narrows nothing.
         * Each leaf supplies it through its constructor.
         */
        abstract override val entity: RDItem

        /**
         * Like entity above, displayingTitle keeps its inherited String type here, and every
         * whiteboard leaf passes it in.
         */
        abstract override val displayingTitle: String

        /**
         * Sticker reference on the whiteboard, identified by [stickerId] with an
         * optional [stickerResource].
         */
        @Serializable
        data class StickerRef(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val stickerId: String,
            val stickerResource: RDUIStickerResource?,
        ) : WhiteboardElement()
    }

    /**
     * entity and displayingTitle override members declared by RDUIEntity. Making them abstract
     * here requires every leaf constructor across the hierarchy to supply both.
     */
    abstract override val entity: RDItem

    /**
     * An RDUIEntity representation of the `Embedding` entity.
     */

    /**
     * A UI embedding. WhiteboardElement is the base of elements placed on a whiteboard;
     * Link is one such element, carrying position, size, target and styling data.
     */


}

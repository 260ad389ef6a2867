/*
 * Models, as immutable render data, the things that can be embedded inside another entity: inline
 * notes, outline nodes and their mirrors, panels, collection items, highlights, quick-access
 * entries and subtask trees. Every concrete variant is a data class at the bottom of a sealed
 * hierarchy rooted at RDUIEmbedding, so a when over it can be exhaustive. Each level redeclares
 * the shared fields as overrides in its own constructor and passes them by position up the chain,
 * ending at RDUIEntity, which receives only entity and displayingTitle. Trees are built by
 * nesting: outline nodes hold child nodes, mirrors hold only mirrors, and subtask sections hold
 * further subtask nodes.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Root of the hierarchy. order is a Double, and parent has the broad RDEmbeddingParent type, which
 * every variant except Panel narrows to RDEmbeddingParent.Entity by overriding the val.
 */
sealed class RDUIEmbedding(
    override val entity: RDItem,
    override val displayingTitle: String,
    open val order: Double,
    open val parent: RDEmbeddingParent
): RDUIEntity(entity, displayingTitle) {

    /**
     * Note whose rich content is shown in place; beyond the shared fields it carries only that
     * content.
     */
    data class InlineNote (
        override val entity: RDItem,
        override val displayingTitle: String,
        override val parent: RDEmbeddingParent.Entity,
        val content: RDUIRichContent,
        override val order: Double
    ): RDUIEmbedding(entity, displayingTitle, order, parent)

    /**
     * Shared shape of outline nodes. uiId and parentUINode are typed UI ids, while parentNode is a
     * plain String, so a node names its parent both ways. children is nullable, so readers must
     * handle null as well as an empty list.
     */
    sealed class OutlineNode(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val parent: RDEmbeddingParent.Entity,
        override val order: Double,
        open val uiId: RDUIOutlineNodeId,
        open val parentNode: String?,
        open val parentUINode: RDUIOutlineNodeId?,
        open val children: List<OutlineNode>?,
        open val body: RDUIRichContent,
        open val comment: RDUIRichContent,
        open val kpis: List<RDUICompletableItemKPISnapshot>,
        open val progress: RDPercentage?,
        open val isCompletable: Boolean,
        open val completableState: RDCompletableItemState,
        open val swatch: RDSwatch?,
        open val archived: Boolean,
        open val linkedItems: List<RDUIItem.Valid>
    ): RDUIEmbedding(entity, displayingTitle, order, parent) {

        /**
         * Ordinary outline node. Its children are typed List<OutlineNode>?, so they may mix Node
         * and Mirror values. As a data class, its equality and copy cover all seventeen
         * constructor properties.
         */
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
            override val linkedItems: List<RDUIItem.Valid>,
        ): OutlineNode(
            entity, displayingTitle, parent, order, uiId, parentNode, parentUINode, children, body, comment, kpis, progress, isCompletable, completableState, swatch, archived, linkedItems
        )

        /**
         * Outline node shown as a mirror, with originalNode holding a String key. Narrowing
         * children to List<Mirror>? means a mirror's subtree holds only mirrors. Its own
         * constructor lists uiId before order, while OutlineNode takes order first. The call below
         * passes them by position in OutlineNode's order, so keep both signatures in step when
         * editing.
         */
        sealed class Mirror(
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
            open val originalNode: String,
            open val mirrorPath: List<RDUIOutlineNodeId.Mirror.Root>
        ): OutlineNode(
            entity, displayingTitle, parent, order, uiId, parentNode, parentUINode, children, body, comment, kpis, progress, isCompletable, completableState, swatch, archived, linkedItems
        ) {
            // Child has exactly the same fields as Root, so only the class tells them apart.
            // Data-class equality never treats a Child as equal to a Root that holds the same
            // values.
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
            ): Mirror(
                entity, displayingTitle, parent,
                uiId, order, parentNode, parentUINode, children, body, comment, kpis,
                progress, isCompletable, completableState, swatch, archived, linkedItems,
                originalNode, mirrorPath
            )

            // mirrorPath holds values of RDUIOutlineNodeId.Mirror.Root, which is an id type, not
            // this class; its constructor arguments are forwarded in the same order as Child's.
            data class Root(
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
            ): Mirror(
                entity, displayingTitle, parent,
                uiId, order, parentNode, parentUINode, children, body, comment, kpis,
                progress, isCompletable, completableState, swatch, archived, linkedItems,
                originalNode, mirrorPath
            )
        }

    }

    /**
     * Embedding whose settings arrive as the raw jsonConfigs string, left unparsed here, plus a
     * minimized flag. It is the only variant that keeps the broad RDEmbeddingParent type for
     * parent.
     */
    data class Panel(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: RDEmbeddingParent,
        val jsonConfigs: String,
        val minimized: Boolean
    ): RDUIEmbedding(entity, displayingTitle, order, parent)

    /**
     * Entry of a collection. collection is a String key, while collectionEntity carries the
     * collection as a valid UI item. archived and archivedAt are independent constructor values,
     * and archivedAt is nullable while createdAt is not.
     */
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
        val collectionEntity: RDUIItem.Valid
    ): RDUIEmbedding(entity, displayingTitle, order, parent)

    /**
     * Highlight together with its list of RDHighlightComment entries; an empty list is a valid
     * value.
     */
    data class Highlight(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val parent: RDEmbeddingParent.Entity,
        override val order: Double,
        val comments: List<RDHighlightComment>
    ): RDUIEmbedding(entity, displayingTitle, order, parent)


    /**
     * Base of quick-access entries. Its constructor takes order before displayingTitle, unlike
     * RDUIEmbedding, and it forwards them in the base order. Subclasses call it by position, so
     * changing either signature means rechecking every call.
     */
    sealed class QuickAccess(
        override val entity: RDItem,
        override val order: Double,
        override val displayingTitle: String,
        override val parent: RDEmbeddingParent.Entity,
    ): RDUIEmbedding(entity, displayingTitle, order, parent) {

        /**
         * Quick-access link to another entity. ui is nullable and, being an RDUIEntity, can itself
         * be any embedding variant.
         */
        data class Entity(
            override val entity: RDItem,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            override val displayingTitle: String,
            val ui: RDUIEntity?
        ): QuickAccess(entity, order, displayingTitle, parent)

        /**
         * Private-note base that adds an optional swatch. The Text and Outline branches below
         * differ in how they store their content.
         */
        sealed class PrivateNote(
            override val entity: RDItem,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            override val displayingTitle: String,
            open val swatch: RDSwatch?
        ): QuickAccess(entity, order, displayingTitle, parent) {
            /**
             * Text private note holding rich content. It forwards parent before order, matching
             * PrivateNote's parameter order rather than QuickAccess's.
             */
            sealed class Text(
                override val entity: RDItem,
                override val parent: RDEmbeddingParent.Entity,
                override val order: Double,
                override val displayingTitle: String,
                override val swatch: RDSwatch?,
                open val content: RDUIRichContent,
            ): PrivateNote(entity, parent, order, displayingTitle, swatch) {

                /**
                 * Default and Custom carry identical fields, so only the class distinguishes them,
                 * and code choosing between them must branch on type.
                 */
                data class Default(
                    override val entity: RDItem,
                    override val parent: RDEmbeddingParent.Entity,
                    override val order: Double,
                    override val swatch: RDSwatch?,
                    override val content: RDUIRichContent,
                    override val displayingTitle: String,
                ): Text(entity, parent, order, displayingTitle, swatch, content)

                /**
                 * Same fields as Default, in the same order. Equality and copy stay within each
                 * class, so converting one to the other means building a new instance.
                 */
                data class Custom(
                    override val entity: RDItem,
                    override val parent: RDEmbeddingParent.Entity,
                    override val order: Double,
                    override val swatch: RDSwatch?,
                    override val content: RDUIRichContent,
                    override val displayingTitle: String,
                ): Text(entity, parent, order, displayingTitle, swatch, content)
            }
            /**
             * Outline kept as a private note. Its rootNodes are RDUISimpleListItem values rather
             * than OutlineNode trees, viewSettings may be null, and progress is nullable alongside
             * the isCompletable flag.
             */
            data class Outline(
                override val entity: RDItem,
                override val parent: RDEmbeddingParent.Entity,
                override val order: Double,
                override val displayingTitle: String,
                override val swatch: RDSwatch?,
                val isCompletable: Boolean,
                val rootNodes: List<RDUISimpleListItem>,
                val viewSettings: RDOutlineViewSettings?,
                val progress: RDPercentage?
            ): PrivateNote(entity, parent, order, displayingTitle, swatch)
        }

    }

    /**
     * Base of subtask trees. It adds nothing beyond the shared fields, so a when over Subtask and
     * Section is exhaustive.
     */
    sealed class SubtaskNode(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val parent: RDEmbeddingParent.Entity,
        override val order: Double
    ): RDUIEmbedding(entity, displayingTitle, order, parent) {
        /**
         * Single subtask with an optional dueDate. repeatingCompletionCount is a non-null Int even
         * when repeatingGoal is null, so code reading the goal must handle its absence separately
         * from the repeatable flag.
         */
        data class Subtask(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            val state: RDCompletableItemState,
            val dueDate: RDDateTimeDate?,
            val note: RDUIRichContent,
            val comment: RDUIRichContent,
            val repeatable: Boolean,
            val repeatingGoal: Int?,
            val repeatingCompletionCount: Int
        ): SubtaskNode(entity, displayingTitle, parent, order)

        /**
         * Grouping node. Because its children are typed as SubtaskNode, a section can hold
         * subtasks and further sections to any depth.
         */
        data class Section(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            val children: List<SubtaskNode>
        ): SubtaskNode(entity, displayingTitle, parent, order)
    }
}

package entity.support.ui

import data.Percentage
import entity.Embedding
import entity.HasOrder
import entity.support.CompletableItemState
import entity.support.UIItem
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.PanelConfigs
import org.welvitra.diary.appcore.entity.support.Swatch
import ui.UICompletableItemKPISnapshot
import value.UIOutlineNodeId

sealed class UIEmbedding(
        entity: Embedding,
        override val displayingTitle: String?,
        override val order: Double,
        open val parent: EmbeddingParent
): UIEntity<Embedding>(entity), HasOrder {


    /**
     * Outline nodes only attach to an entity parent, never to other parent kinds.
     */
    sealed class OutlineNode(
            override val entity: Embedding.OutlineNode,
            override val displayingTitle: String?,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            selfUINode: UIOutlineNodeId,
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
                override val displayingTitle: String?,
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
     * The private constructor keeps the nested subclasses as the only kinds of quick access.
     */
    sealed class QuickAccess private constructor(
            override val entity: Embedding.QuickAccess,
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
                require(ui !is UIOrganizer || ui.quickAccesses == null)
            }
        }
    }
}

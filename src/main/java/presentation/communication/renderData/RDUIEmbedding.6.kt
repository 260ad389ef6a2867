package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    @Serializable
    sealed class OutlineNode : RDUIEmbedding() {
        @Serializable
        sealed class Mirror : OutlineNode() {
            /**
             * Every mirror node carries originalNode and mirrorPath on top of the common node
             * fields.
             */
            abstract val originalNode: String
            abstract val mirrorPath: List<RDUIOutlineNodeId.Mirror.Root>

            /**
             * Children are typed as Mirror, so a mirrored subtree holds only mirror nodes.
             */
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
        }

    }
}

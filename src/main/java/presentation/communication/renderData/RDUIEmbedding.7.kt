package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding: RDUIEntity() {
    @Serializable
    sealed class OutlineNode: RDUIEmbedding() {

        /**
         * Child.children is typed List<Mirror>, so each nested node is encoded with its own
         * discriminator and the tree may hold any Mirror subclass.
         */
        @Serializable
        sealed class Mirror: OutlineNode() {
            // Child node of the outline mirror tree: one embedded outline item with its title,
            // parent links, content, progress and state.
            @Serializable
            data class Child(
                override val entity: RDItem,
                override val displayingTitle: String,
                override val parent: RDEmbeddingParent.Entity,
                override val uiId: RDUIOutlineNodeId,
                override val order: Double,
                val parentNode: String?,
                val parentUINode: RDUIOutlineNodeId?,
                val children: List<Mirror>?,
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
                override val mirrorPath: List<RDUIOutlineNodeId.Mirror.Root>
            ): Mirror()
        }
    }
}

package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding: RDUIEntity() {
    @Serializable
    sealed class OutlineNode: RDUIEmbedding() {
        @Serializable
        sealed class Mirror: OutlineNode() {
            /**
             * Every property overrides a member declared higher in the hierarchy. Children are
             * typed as Mirror, so nested nodes stay within this sealed branch. Null and an empty
             * list are separate serialized values.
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
    }
}

package presentation.communication.renderData

import kotlinx.serialization.Serializable

// This file holds part of the RDUIEmbedding class: its collection-item variant. Members used here
// but declared in the rest of the class:
//   abstract val order: Double
//   abstract val parent: RDEmbeddingParent
@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    /**
     * Collection-item embedding. It narrows parent to RDEmbeddingParent.Entity and requires
     * collectionEntity to be RDUIItem.Valid, so no other parent kind or item variant can be stored
     * here.
     */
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
}

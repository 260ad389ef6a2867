/*
 * Serializable fetch result pairing fetch and collection ids with an optional item.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDFirstCollectionItemFetch(
    val fetchId: String,
    val collectionId: String,
    val item: RDUIEmbedding.CollectionItem?
)

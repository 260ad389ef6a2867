/*
 * Serializable render-data form of an embedding parent: the Home or Drawer singletons, or an
 * Entity wrapping an RDItem.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDEmbeddingParent {

    @Serializable
    object Home: RDEmbeddingParent()

    @Serializable
    object Drawer: RDEmbeddingParent()

    @Serializable
    data class Entity(val entity: RDItem) : RDEmbeddingParent()

}

/*
 * Serializable form of an embedding parent: the home screen, the drawer, or a wrapped RDUIItem
 * entity.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbeddingParent {
    @Serializable object Home : RDUIEmbeddingParent()
    @Serializable object Drawer : RDUIEmbeddingParent()
    /**
     * The only variant that carries data.
     */
    @Serializable data class Entity(val entity: RDUIItem) : RDUIEmbeddingParent()
}

/*
 * Places an embedding can belong to: either a wrapped entity item or one of the Drawer and Home
 * singletons.
 */
package entity.support.embedding

import entity.Entity as EntityModel
import entity.support.Item

sealed class EmbeddingParent {

    data class Entity(
        val entity: Item<EntityModel>
    ) : EmbeddingParent()

    data object Drawer : EmbeddingParent()
    data object Home : EmbeddingParent()
}

/*
 * Render-data form of where an embedding sits: home, drawer, or an item.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDEmbeddingParent {
    object Home: RDEmbeddingParent()
    data class Entity(val entity: RDItem): RDEmbeddingParent()
    object Drawer: RDEmbeddingParent()
}

/*
 * Sealed UI-side parent an embedding sits under: the home screen, the drawer, or a converted
 * entity.
 */
package ui

import entity.support.UIItem

sealed class UIEmbeddingParent {
    data object Home: UIEmbeddingParent()
    data object Drawer: UIEmbeddingParent()
    data class Entity(val entity: UIItem<*>): UIEmbeddingParent()
}

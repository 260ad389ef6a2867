/*
 * Maps embedding parents from the UI form to render data, and from render data to core
 * EmbeddingParent, case by case with no else branch.
 */
@file:JvmName("RDUIEmbeddingParentKt")

package presentation.communication.renderData

import entity.support.embedding.EmbeddingParent
import ui.UIEmbeddingParent

fun UIEmbeddingParent.toRD(): RDUIEmbeddingParent = when (this) {
    is UIEmbeddingParent.Home -> RDUIEmbeddingParent.Home
    is UIEmbeddingParent.Drawer -> RDUIEmbeddingParent.Drawer
    is UIEmbeddingParent.Entity -> RDUIEmbeddingParent.Entity(entity.toRD())
}

fun RDUIEmbeddingParent.toCore(): EmbeddingParent = when (this) {
    is RDUIEmbeddingParent.Home -> EmbeddingParent.Home
    is RDUIEmbeddingParent.Drawer -> EmbeddingParent.Drawer
    is RDUIEmbeddingParent.Entity -> EmbeddingParent.Entity(entity.item.toCore())
}

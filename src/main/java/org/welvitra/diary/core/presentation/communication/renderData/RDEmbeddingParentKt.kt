/*
 * Maps EmbeddingParent into RDEmbeddingParent: Home and Drawer become the matching singletons, and
 * Entity wraps its entity converted by toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.embedding.EmbeddingParent

/**
 * Returns the narrower Entity type for callers that already hold an Entity parent.
 */
fun EmbeddingParent.Entity.toRDEntity(): RDEmbeddingParent.Entity {
    return RDEmbeddingParent.Entity(entity.toRD())
}

fun EmbeddingParent.toRD(): RDEmbeddingParent {
    return when(this) {
        is EmbeddingParent.Home -> RDEmbeddingParent.Home
        is EmbeddingParent.Drawer -> RDEmbeddingParent.Drawer
        is EmbeddingParent.Entity -> this.toRDEntity()
    }
}

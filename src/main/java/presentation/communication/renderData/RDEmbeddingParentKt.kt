/*
 * Maps core EmbeddingParent values onto RDEmbeddingParent, reusing the Home and Drawer singletons
 * and converting a wrapped entity through its toRD.
 */
package presentation.communication.renderData

import entity.support.embedding.EmbeddingParent

/**
 * Returns the narrower RDEmbeddingParent.Entity type, so callers holding an Entity need no cast.
 */
fun EmbeddingParent.Entity.toRDEntity(): RDEmbeddingParent.Entity {
    return RDEmbeddingParent.Entity(entity = entity.toRD())
}

fun EmbeddingParent.toRD(): RDEmbeddingParent {
    return when(this) {
        is EmbeddingParent.Home -> RDEmbeddingParent.Home
        is EmbeddingParent.Drawer -> RDEmbeddingParent.Drawer
        is EmbeddingParent.Entity -> this.toRDEntity()
    }
}

/*
 * Maps a domain embedding parent onto the matching UI variant, and passes repositories on only for
 * the entity case.
 */
@file:JvmName("UIEmbeddingParentKt")

package ui

import entity.support.embedding.EmbeddingParent
import entity.support.toUI

import org.welvitra.diary.core.data.Repositories

suspend fun EmbeddingParent.toUI(repositories: Repositories): UIEmbeddingParent {
    return when (this) {
        EmbeddingParent.Drawer -> UIEmbeddingParent.Drawer
        is EmbeddingParent.Entity -> UIEmbeddingParent.Entity(entity.toUI(repositories))
        EmbeddingParent.Home -> UIEmbeddingParent.Home
    }
}

/*
 * Extensions that wrap an entity item as a parent, unwrap it again with null for the singletons,
 * and build a string key per parent.
 */
@file:JvmName("EmbeddingParentKt")

package entity.support.embedding

import entity.Entity
import entity.support.Item

fun Item<out Entity>.toEmbeddingParent(): EmbeddingParent.Entity = EmbeddingParent.Entity(entity = this)

val EmbeddingParent.entityOrNull: Item<Entity>?
    get() = (this as? EmbeddingParent.Entity)?.entity

/**
 * Entity keys join the item's modelType and id, so modelType "note" with id "7" gives "note-7".
 */
val EmbeddingParent.indexingId: String
    get() = when (this) {
        is EmbeddingParent.Home -> "home"
        is EmbeddingParent.Drawer -> "drawer"
        is EmbeddingParent.Entity -> "${entity.modelType}-${entity.id}"
    }

/*
 * Converts UI outline nodes into snapshot trees and gathers the entities referenced anywhere in a
 * snapshot tree; both walk the children recursively.
 */
package entity.support.snapshot

import entity.Entity
import entity.type
import entity.toItem
import entity.support.Item
import entity.support.mentionedEntities
import entity.support.embedding.EmbeddingType
import entity.support.ui.UIEmbedding
import entity.support.ui.toRichContent

import ui.toCompletableItemKPISnapshot

/**
 * Results come in order: linked items, body mentions, comment mentions, then each child's list.
 * Duplicates are kept.
 */
val OutlineNodeSnapshot.mentionedEntities: List<Item<Entity>>
    get() = linkedItems.map { it.item } +
            body.mentionedEntities +
            comment.mentionedEntities +
            children.flatMap { it.mentionedEntities }

/**
 * Every node in the subtree must have non-null children, and a mirror root must have a non-null
 * displayingTitle. Otherwise the !! operator throws.
 */
fun UIEmbedding.OutlineNode.toSnapshot(): OutlineNodeSnapshot {
    // A mirror root takes its title from displayingTitle, while other variants use title. Plain
    // nodes get a null originalNode, and both mirror kinds pass their own through.
    return OutlineNodeSnapshot(entity = this.entity.toItem(),
            type = this.entity.type as EmbeddingType.OutlineNode,
            title = when (this) {
                is UIEmbedding.OutlineNode.Node -> title
                is UIEmbedding.OutlineNode.Mirror -> when (this) {
                    is UIEmbedding.OutlineNode.Mirror.Root -> displayingTitle!!
                    is UIEmbedding.OutlineNode.Mirror.Child -> title
                }
            },
            order = this.order,
            parent = parent,
            uiId = uiId,
            parentUINode = parentUINode,
            children = children!!.map { it.toSnapshot() },
            body = this.body.toRichContent(),
            comment = this.comment.toRichContent(),
            kpis = kpis.map { it.toCompletableItemKPISnapshot() },
            progress = progress,
            isCompletable = isCompletable,
            completableState = completableState,
            swatch = swatch,
            archived = archived,
            linkedItems = this.linkedItems.map { it.toSnapshotValid() },
            originalNode = when (this) {
                is UIEmbedding.OutlineNode.Node -> null
                is UIEmbedding.OutlineNode.Mirror.Root -> this.originalNode
                is UIEmbedding.OutlineNode.Mirror.Child -> this.originalNode
            }
    )
}

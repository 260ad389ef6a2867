package org.welvitra.diary.appcore.business.useCase

import data.repository.QuerySpec

import entity.Embedding
import entity.Entity
import entity.support.Item
import entity.support.embedding.toEmbeddingParent

import org.welvitra.diary.core.data.Repositories

/**
 * Returns the order value for placing a new subtask before all existing children of
 * [parent]: the minimum `order` of the parent's subtask nodes minus 1, or `0.0`
 * if the parent has no children.
 */
private suspend fun nextOrderUnder(parent: Item<out Entity>, repositories: Repositories): Double {
    val children = repositories.embeddings.queryCast<Embedding.SubtaskNode>(
        QuerySpec.subtaskNodesOfParent(parent.toEmbeddingParent())
    )
    // Children ordered 3.0 and 5.5 give 2.0; a minimum of 0.0 gives -1.0, so orders can go
    // negative.
    return if (children.isEmpty()) 0.0
    else children.minOf { it.order } - 1.0
}

/*
 * Holds outline use cases that each load outline-node embeddings from Repositories, check
 * structural preconditions, build or change embeddings, save them, and call notifyDatabaseChanged
 * with the save result before emitting a result. AddMirrorNode and MoveNode run inside
 * useCaseFlow, where a missing item makes the block return null. DuplicateNodes builds its own
 * flow: it emits Started before any work and Success afterwards, and catchToError maps failures to
 * Error. In each case the save runs before notification, so the change is persisted by the time it
 * is announced.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow

import entity.Embedding
import entity.Entity
import entity.toItem
import entity.entityData.EmbeddingData
import entity.support.Item
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.ui.getChildrenSubtasksNested
import entity.support.ui.toUIEmbeddingOutlineNode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import operation.embedding.SaveEmbedding
import operation.outline.DuplicateOutlineNodes

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

class OutlineUseCase {
    class AddMirrorNode(
        note: Item<out Entity>,
        val parentNode: String,
        val originalNode: String,
        val order: Double,
        val repositories: Repositories
    ): UseCase() {
        val note = note as Item<Entity>

        class Error(error: Throwable): ErrorResult(error)
        class Success(val mirrorNode: Embedding.OutlineNode.Mirror): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error, {
            // A node cannot be mirrored under itself; require throws IllegalArgumentException when
            // the two ids match.
            require(parentNode != originalNode)
            val note = repositories.getItem(note) ?: return@useCaseFlow null
            // Both the parent and the original must load as plain Node embeddings, so a Mirror can
            // be neither; otherwise the block returns null.
            val parentEmbedding = repositories.embeddings.getItemCast<Embedding.OutlineNode.Node>(parentNode) ?: return@useCaseFlow null
            val originalEmbedding = repositories.embeddings.getItemCast<Embedding.OutlineNode.Node>(originalNode) ?: return@useCaseFlow null
            val data = EmbeddingData.outlineNode(note.toItem(), parentEmbedding.id, EmbeddingType.OutlineNode.Mirror, listOf(), null, order, originalEmbedding.id, null)
            // The entity is created with null as the first argument and only gets persisted by
            // SaveEmbedding below.
            val mirrorNode: Embedding = data.toEntity(null, repositories)
            val updateResult = SaveEmbedding(mirrorNode, repositories).run()
            notifyDatabaseChanged(updateResult)
            // This cast relies on toEntity producing a Mirror from data typed
            // EmbeddingType.OutlineNode.Mirror; any other subtype would throw ClassCastException
            // here.
            Success(mirrorNode as Embedding.OutlineNode.Mirror)
        })
    }

    class DuplicateNodes(
        val rootNode: String,
        val newParent: EmbeddingParent.Entity,
        val repositories: Repositories
    ): UseCase() {
        data class Success(val newParent: EmbeddingParent.Entity): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        data object Started: UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Started goes out first, so collectors see progress; if duplication throws, Error
            // follows Started and Success never arrives.
            emit(Started)
            val duplicateks = DuplicateOutlineNodes(listOf(rootNode), newParent, repositories)
            val updateResult = duplicateks.run()
            notifyDatabaseChanged(updateResult)
            emit(Success(newParent))
        }.catchToError(::Error)

    }

    class MoveNode(
        val node: String,
        val toParentNode: String?,
        val order: Double,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        data object Success: SuccessResult
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error, {
            // A null toParentNode means the node moves to the top level with no parent node; a
            // given id must resolve to a plain Node.
            val toParentNodeEmbeddingId = if (toParentNode != null) {
                repositories.embeddings.getItemCast<Embedding.OutlineNode.Node>(toParentNode) ?: return@useCaseFlow null
            } else null
            val movedNode = repositories.embeddings.getItemCast<Embedding.OutlineNode>(node) ?: return@useCaseFlow null
            // Both must share the same parent, a node can't parent itself, and a mirror can't sit
            // under its own original; the else branch keeps mirrors from moving to the top level.
            if (toParentNodeEmbeddingId != null) {
                require(toParentNodeEmbeddingId.parent == movedNode.parent)
                require(toParentNodeEmbeddingId.id != movedNode.id)
                if (movedNode is Embedding.OutlineNode.Mirror) require(toParentNodeEmbeddingId.id != movedNode.original)
            } else require(movedNode !is Embedding.OutlineNode.Mirror)

            // The moved node's tree is flattened to all nested descendants; if the tree cannot be
            // built the move is abandoned.
            val childrenSubtasksNested = movedNode.toUIEmbeddingOutlineNode(repositories, true, listOf(), listOf())?.getChildrenSubtasksNested() ?: return@useCaseFlow null

            // A node can't be moved under one of its own descendants
            childrenSubtasksNested.forEach {
                // Example: moving A under C, where C is a child of A's child B, finds C in the
                // list and returns null before any save.
                if (it.entityId == toParentNode) return@useCaseFlow null
            }

            val updated = movedNode.update(repositories) {
                parentNode = toParentNodeEmbeddingId?.id
                // The qualified receiver is needed because inside the update block a bare order
                // refers to the embedding's own field.
                order = this@MoveNode.order
            }
            val updateResult = SaveEmbedding(updated, this@MoveNode.repositories).run()
            notifyDatabaseChanged(updateResult)
            Success
        })
    }

}

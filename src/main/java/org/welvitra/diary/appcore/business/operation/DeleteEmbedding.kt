/*
 * Deletes one embedding by id, together with the data that depends on it: its relationships, its
 * outline-settings aiding record, and, depending on its kind, its outline descendants, its subtask
 * descendants or the whiteboard connectors attached to it. run loads the embedding first and does
 * the kind-specific cleanup before deleting the embedding's own row. Each helper returns the
 * entities it removed, and these are merged into one UpdateEntityResult together with the deleted
 * id and the parent.
 */
package org.welvitra.diary.appcore.business.operation

import component.factory.AidingFactory
import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Embedding
import entity.toItem
import entity.support.toItem
import entity.support.embedding.entityOrNull
import operation.UpdateEntityResult
import operation.outline.GetAllChildrenOfOutlineNode
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.subtask.GetSubtasksOfParent
import operation.whiteboard.ClearGroupMembership
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class DeleteEmbedding(val id: String, val repositories: Repositories): Operation {

    suspend fun run(): UpdateEntityResult {
        // A missing id deletes nothing and returns an empty result.
        val embedding = repositories.embeddings.getItem(id) ?: return UpdateEntityResult.empty()

        DeleteRelationshipsOfDeletingEntity(embedding.toItem(), repositories).run()

        val outLineNestsSupportKey = AidingFactory.outlineSettingsId(embedding.toItem())
        repositories.aidings.delete(outLineNestsSupportKey)

        // Connectors get no cascade. A group clears its membership before its connectors are
        // removed. Every other whiteboard element only loses its connectors.
        val result = when (embedding) {
            is Embedding.OutlineNode -> deleteChildrenNodes(embedding)
            is Embedding.SubtaskNode -> deleteChildrenSubtasks(embedding)
            is Embedding.WhiteboardElement -> {
                when (embedding) {
                    is Embedding.WhiteboardElement.Connector -> UpdateEntityResult.empty()
                    is Embedding.WhiteboardElement.Group -> {
                        ClearGroupMembership(embedding.id, repositories).run()
                        deleteConnectedConnectors(embedding.id)
                    }
                    else -> deleteConnectedConnectors(embedding.id)
                }

            }
            else -> UpdateEntityResult.empty()
        }
        repositories.embeddings.delete(id)

        // listOfNotNull leaves the parent out when entityOrNull yields null, so the result then
        // holds only the deleted id plus the helper's entities.
        return result + UpdateEntityResult.items(listOfNotNull(id.toItem(EmbeddingModel), embedding.parent.entityOrNull))
    }

    private suspend fun deleteChildrenNodes(embedding: Embedding.OutlineNode): UpdateEntityResult {
        val children =  GetAllChildrenOfOutlineNode(embedding.parent, embedding.id, repositories).run()
        loge { "DeleteEmbedding deleteChildrenNodes: also deleting: ${children.size} children"}
        // Each descendant's relationships are removed before its row, the same order run uses for
        // the root.
        children.forEach {
            DeleteRelationshipsOfDeletingEntity(it.toItem(), repositories).run()
            repositories.embeddings.delete(it.id) }
        return UpdateEntityResult.entities(children)
    }

    private suspend fun deleteConnectedConnectors(elementId: String): UpdateEntityResult {
        val connectorsOutgoing = repositories.embeddings.query(QuerySpec.and(QueryCondition.equal("wb_from_id", elementId)))
        val connectorsIncoming = repositories.embeddings.query(QuerySpec.and(QueryCondition.equal("wb_to_id", elementId)))
        // A connector from X to X matches both queries, so distinctBy makes sure it is deleted and
        // reported once.
        val allConnectors = (connectorsOutgoing + connectorsIncoming).distinctBy { it.id }
        allConnectors.forEach {
            repositories.embeddings.delete(it.id)
        }
        return UpdateEntityResult.entities(allConnectors)
    }

    private suspend fun deleteChildrenSubtasks(embedding: Embedding.SubtaskNode): UpdateEntityResult {
        // Every subtask returned here, with its relationships, is deleted.
        val children = GetSubtasksOfParent(embedding.toItem(), repositories).runForEntitiesIncludingChildren(true)
        loge { "DeleteEmbedding deleteChildrenSubtasks: also deleting: ${children.size} children"}
        children.forEach {
            DeleteRelationshipsOfDeletingEntity(it.toItem(), repositories).run()
            repositories.embeddings.delete(it.id) }
        return UpdateEntityResult.entities(children)
    }

}

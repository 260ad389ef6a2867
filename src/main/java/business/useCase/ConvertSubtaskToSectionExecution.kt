/*
 * Converts a regular subtask into a section that holds new child subtasks. It loads the node and
 * returns null unless the node qualifies. It then saves the node with its type set to Section and
 * saves one regular subtask under it for each entry in subtasks. Finally it refreshes subtasks for
 * the section's on-due calendar sessions and sends one database-change notification for all the
 * results combined.
 */
package business.useCase

import component.architecture.UseCaseResult

import data.repository.QuerySpec

import entity.Embedding
import entity.Relationship
import entity.entityData.EmbeddingData
import entity.support.isBlank
import entity.support.embedding.EmbeddingType
import entity.toItem

import operation.join
import operation.embedding.SaveEmbedding
import operation.subtask.FindAndRefreshSubtasksForOnDueCalendarSessions

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal suspend fun SubtaskUseCase.ConvertSubtaskToSection.convertSubtaskToSectionFlow(): UseCaseResult? {
    val node: Embedding.SubtaskNode = repositories.embeddings.getItemCast(subtask) ?: return null
    // A null result also covers a node that exists but is not a subtask, such as a section.
    if (node !is Embedding.SubtaskNode.Subtask) return null
    // Only a plain, non-repeatable subtask without a note can become a section
    if (node !is Embedding.SubtaskNode.Subtask.Regular || !node.note.isBlank() || node.repeatable) return null
    val mentions = repositories.relationships.query(
            QuerySpec.mentionRelationshipsOfContent(node.toItem())
            ).filterIsInstance<Relationship.Mention>()
    // A mention from a scheduled item blocks the conversion; this check runs before any write, so
    // nothing is saved.
    if (mentions.any { it.container.model is ScheduledItemModel }) return null
    val updatedNode = (node as Embedding).update(repositories) {
        type = EmbeddingType.SubtaskNode.Section
    }
    val nodeUpdateResult = SaveEmbedding(updatedNode, repositories).run()
    // Child order values count down from zero, so the entries get 0.0, -1.0, -2.0 and so on.
    val subtaskNodes = subtasks.mapIndexed { index, s ->
        EmbeddingData.subtaskNodeRegular(updatedNode.toItem(), s, 0.0 - index)
                .toEntity(null, repositories)
    }
    val createSubtaskNodesResults = subtaskNodes.map {
        SaveEmbedding(it, repositories).run()
    }
    val created = createSubtaskNodesResults.join()
    val refreshResult = FindAndRefreshSubtasksForOnDueCalendarSessions(updatedNode.id, repositories).run()
    (nodeUpdateResult + created + refreshResult).notifyDatabaseChanged()
    return SubtaskUseCase.ConvertSubtaskToSection.Success(updatedNode as Embedding.SubtaskNode.Section)
}

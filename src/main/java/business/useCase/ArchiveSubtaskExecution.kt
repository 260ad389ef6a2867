/*
 * Archives a stored subtask. It loads the subtask by id, marks it archived with the current time,
 * saves it and signals a database change. It returns null when the id does not resolve to a
 * subtask.
 */
package business.useCase

import com.soywiz.klock.DateTime

import component.architecture.UseCaseResult

import entity.Embedding

import operation.embedding.SaveEmbedding

import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal suspend fun SubtaskUseCase.ArchiveSubtask.archiveSubtaskFlow(): UseCaseResult? {
    val subtask: Embedding.SubtaskNode.Subtask = repositories.embeddings.getItemCast(subtaskId) ?: return null
    val updated = (subtask as Embedding).update(repositories) {
        archived = true
        archivedAt = DateTime.now()
    }
    SaveEmbedding(updated, repositories)
            .run().notifyDatabaseChanged()
    return SubtaskUseCase.ArchiveSubtask.Success
}

/*
 * Copies the repeatable flag and repeating goal onto a stored Regular subtask and saves it; a
 * Habit subtask is only logged.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.Embedding
import entity.entityData.EmbeddingData
import entity.updateByData
import operation.embedding.SaveEmbedding
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.extensionFunction.loge

//region Run
suspend fun SubtaskUseCase.SetSubtaskRepeatable.runSetSubtaskRepeatable(): UseCaseResult? {
    val subtask: Embedding.SubtaskNode.Subtask? = repositories.embeddings.getItemCast(subtaskId)
    
    // A null lookup ends the use case with null, before any write.
    if (subtask == null) return null

    when (subtask) {
        is Embedding.SubtaskNode.Subtask.Habit -> {
            // The Habit case still reaches Success below, so the caller isn't told the request was
            // ignored.
            loge { "SetSubtaskRepeatable called on a Habit subtask ($subtaskId) — no-op (invariant violation from stale client)" }
        }
        is Embedding.SubtaskNode.Subtask.Regular -> {
            val result = SaveEmbedding(subtask.updateByData(repositories.shouldEncrypt) {
                this as EmbeddingData

                // The qualified this reads the use case's values, not the same-named data fields
                // being written.
                this.repeatable = this@runSetSubtaskRepeatable.repeatable
                this.repeatingGoal = this@runSetSubtaskRepeatable.repeatingGoal
            }, repositories).run()
            notifyDatabaseChanged(result)
        }
    }

    return SubtaskUseCase.SetSubtaskRepeatable.Success
}
//endregion

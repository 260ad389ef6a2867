/*
 * Pairs the subtasks that an operation creates with the resulting entity update.
 */
package operation.subtask

import entity.Embedding
import operation.UpdateEntityResult

data class AddSubtasksResult(
        val created: List<Embedding.SubtaskNode.Subtask>,
        val updateResult: UpdateEntityResult
)

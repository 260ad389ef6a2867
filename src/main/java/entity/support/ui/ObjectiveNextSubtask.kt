/*
 * Pairs a subtask with the chain of valid embedding items forming its section path.
 */
package entity.support.ui

import entity.Embedding
import entity.support.UIItem

data class ObjectiveNextSubtask(
    val subtask: UIEmbedding.SubtaskNode.Subtask,
    val sectionPath: List<UIItem.Valid<out Embedding>>
)

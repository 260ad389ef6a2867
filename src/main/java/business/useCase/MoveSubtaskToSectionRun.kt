/*
 * Moves a subtask node under a section: it resolves both nodes, points the node's parent at the
 * section, gives it a new order and saves it, then reports the change.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.support.embedding.toEmbeddingParent
import entity.toItem
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

//region Run
suspend fun SubtaskUseCase.MoveSubtaskToSection.runMoveSubtaskToSection(): UseCaseResult? {
    // If the two nodes can't be resolved, the use case returns null and nothing is saved.
    val (node, section) = getValidCommonRootNodes() ?: return null

    val result = SaveEmbedding(
            node.update(repositories) {
                parent = section.entity.toItem().toEmbeddingParent()
                // One less than the last child's order, e.g. last child at 3.0 gives 2.0; an empty
                // section gives 0.0.
                order = if (section.children.isNotEmpty()) section.children.last().order - 1 else 0.0
            },
            repositories
    ).run()
    notifyDatabaseChanged(result)
    return SubtaskUseCase.MoveSubtaskToSection.Success
}
//endregion

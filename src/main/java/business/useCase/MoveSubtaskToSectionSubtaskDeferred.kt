/*
 * Starts an async lookup of the subtask's node and parent path in this scope.
 */
package business.useCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun CoroutineScope.subtaskDeferred(useCase: SubtaskUseCase.MoveSubtaskToSection) =
    async { SubtaskUseCase.getNodeAndParentPath(useCase.subtaskNode, useCase.repositories) }

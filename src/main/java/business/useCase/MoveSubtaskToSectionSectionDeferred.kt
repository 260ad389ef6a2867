/*
 * Starts an async lookup of the section's UI node and parent path in this scope.
 */
package business.useCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun CoroutineScope.sectionDeferred(useCase: SubtaskUseCase.MoveSubtaskToSection) =
    async { SubtaskUseCase.getUINodeAndParentPath(useCase.section, useCase.repositories) }

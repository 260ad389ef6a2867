/*
 * Serializable user event that turns into a SubtaskUseCase.MoveNodeToRoot for its subtask node
 * through toUseCase.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.SubtaskUseCase
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

@Serializable
data class MoveSubtaskNodeToRootEvent(
    val subtaskNode: String
) : UserEvent() {
    /**
     * Builds a new use case per call, passing repositories obtained from the injector; nothing
     * runs here.
     */
    override fun toUseCase(injector: DirectDI): UseCase {
        return SubtaskUseCase.MoveNodeToRoot(subtaskNode, injector.getRepositories())
    }
}

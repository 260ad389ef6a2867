/*
 * Serializable user event asking to move subtask nodes, given by string, under a new parent
 * objective; it converts itself into the matching subtask use case.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.SubtaskUseCase
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import serializable.ItemSerializable
import utils.getRepositories

@Serializable
data class MoveSubtaskNodesToObjectiveEvent(
    val nodes: List<String>,
    val newParent: ItemSerializable
) : UserEvent() {
    /**
     * The parent is turned back into an item and repositories are taken from the injector only
     * when the use case is built.
     */
    override fun toUseCase(injector: DirectDI): UseCase = SubtaskUseCase.MoveSubtaskNodesToObjective(nodes, newParent.toItem(), injector.getRepositories())
}

/*
 * Serializable user event naming subtask nodes and a new parent item; it is turned into a use case
 * that duplicates those nodes under that parent.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.SubtaskUseCase
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import serializable.ItemSerializable
import utils.getRepositories

@Serializable
data class DuplicateSubtaskNodesToObjectiveEvent(
    val nodes: List<String>,
    val newParent: ItemSerializable
) : UserEvent() {
    override fun toUseCase(injector: DirectDI): UseCase {
        // The parent is converted from its serializable form only here, and repositories come from
        // the injector.
        return SubtaskUseCase.DuplicateSubtaskNodesToObjective(nodes, newParent.toItem(), injector.getRepositories())
    }
}

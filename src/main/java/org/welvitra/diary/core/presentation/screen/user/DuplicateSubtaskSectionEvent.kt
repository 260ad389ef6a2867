/*
 * Serializable user event holding one section id, converted into the subtask use case that
 * duplicates that section.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.SubtaskUseCase
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

@Serializable
data class DuplicateSubtaskSectionEvent(
    val sectionId: String
) : UserEvent() {
    override fun toUseCase(injector: DirectDI): UseCase {
        // Repositories are resolved from the injector each time this runs.
        return SubtaskUseCase.DuplicateSection(sectionId, injector.getRepositories())
    }
}

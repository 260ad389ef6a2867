/*
 * Serializable user event that turns its trash item id into a TrashUseCase.Restore use case.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.business.useCase.TrashUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

@Serializable
data class RestoreFromTrashEvent(
        val trashItemId: String
) : UserEvent() {

    override fun toUseCase(injector: DirectDI): UseCase {
        // Repositories are looked up from the injector on each call rather than stored in the
        // event.
        return TrashUseCase.Restore(trashItemId, getRepositories(injector))
    }
}

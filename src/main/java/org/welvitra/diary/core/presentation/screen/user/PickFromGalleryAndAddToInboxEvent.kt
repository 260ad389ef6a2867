/*
 * A stateless serializable user event that maps to the inbox gallery-pick use case, built from the
 * injected OS and the repositories.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.InboxUseCase
import component.platform.OS
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

@Serializable
object PickFromGalleryAndAddToInboxEvent: UserEvent() {
    override fun toUseCase(injector: DirectDI): UseCase {
        // The OS is resolved on each conversion rather than held as a field, so the object keeps
        // no serialized state.
        val os: OS = injector.instance()
        return InboxUseCase.PickFromGallery(os, injector.getRepositories())
    }
}

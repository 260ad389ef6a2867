/*
 * Stateless singleton user event that, when turned into a use case, takes the OS component and the
 * repositories from the Kodein injector and builds an inbox PickFile use case from them.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.InboxUseCase
import component.platform.OS
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

object PickLocalFileAndAddToInboxEvent: UserEvent() {
    override fun toUseCase(injector: DirectDI): UseCase {
        val os = injector.instance<OS>()
        val repositories = injector.getRepositories()
        // A new PickFile is built on every call, so separate invocations share no use case object.
        return InboxUseCase.PickFile(os, repositories)
    }
}

/*
 * Serializable user event carrying an inbox item; it turns itself into the inbox add-item use
 * case.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.InboxUseCase
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import serializable.InboxItemToAddSerializable
import utils.getRepositories

@Serializable
data class AddInboxItemEvent(
    val data: InboxItemToAddSerializable
) : UserEvent() {
    override fun toUseCase(injector: DirectDI): UseCase {
        // Payload conversion and repository lookup happen on every call; the event stores neither.
        return InboxUseCase.AddItem(data.toInboxItemToAdd(), injector.getRepositories())
    }
}

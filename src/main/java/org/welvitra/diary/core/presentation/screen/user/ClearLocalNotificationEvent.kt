/*
 * Serializable user event that becomes a use case clearing the local notification with this id,
 * taking its dependencies from the Kodein injector.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

import org.welvitra.diary.appcore.business.useCase.LocalNotificationUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.kodein.di.DirectDI
import org.kodein.di.instance

import utils.getRepositories

@Serializable
data class ClearLocalNotificationEvent(
    val id: String,
): UserEvent() {

    override fun toUseCase(injector: DirectDI): UseCase {
        // The explicit type lets Kodein's reified instance() infer what to fetch.
        val helper: NotificationHelper = injector.instance()
        return LocalNotificationUseCase.Clear(id, helper, injector.getRepositories())
    }

}

/*
 * Builds the Kodein module for one account settings screen. The module is named by the view
 * controller's string id, and it binds the screen's view state, coordinator and view controller.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class AccountSettingsModule(
    val viewControllerId: ViewControllerId,
    val viewsScopeInjector: DirectDI
) {
    /**
     * Singletons, so the coordinator, both composers and the controller share one view state per
     * screen instance; the other instances come from the views scope this module extends.
     */
    val module = DI.Module(viewControllerId.asStringId) {
        bind<AccountSettingsViewState>() with singleton { AccountSettingsViewState() }
        bind<AccountSettingsCoordinator>() with singleton {
            // Both composers are built inline, not bound, so only this coordinator holds them.
            // Each one still resolves the same view state singleton through instance().
            AccountSettingsCoordinator(
                userCoordinator = instance(),
                repositories = instance(),
                preferences = instance(),
                viewState = instance(),
                eventComposer = AccountSettingsEventComposer(
                    viewState = instance(),
                    userDAO = instance(),
                    repositories = instance(),
                    preferences = instance(),
                    os = instance(),
                    backend = instance()
                ),
                resultComposer = AccountSettingsResultComposer(instance(), instance())
            )
        }
        // The controller is handed directDI, the container that resolves this module, instead of
        // separate instances.
        bind<AccountSettingsViewController>() with singleton { AccountSettingsViewController(viewControllerId, directDI) }
    }
}

/*
 * Wires the settings screen's view state, coordinator and view controller as singletons in a
 * Kodein module named after one view controller id. The coordinator and its composers resolve
 * their dependencies from whichever container imports this module.
 */
package org.welvitra.diary.core.presentation.screen.settings

import org.welvitra.diary.core.presentation.screen.user.UserViewState
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class SettingsModule(
    val viewControllerId: ViewControllerId,
    val viewsScopeInjector: DirectDI,
    val forgettingEncryptionPassphraseMode: Boolean
) {
    val module = DI.Module(viewControllerId.asStringId) {
        bind<SettingsViewState>() with singleton {
            // UserViewState is taken from the separate views-scope injector rather than this
            // container.
            val viewControllers = viewsScopeInjector.directDI.instance<UserViewState>()
            SettingsViewState(viewControllers, forgettingEncryptionPassphraseMode)
        }
        // The two viewState = instance() calls resolve the singleton SettingsViewState bound
        // above, so the coordinator and its event composer share one state object.
        bind<SettingsCoordinator>() with singleton {
            SettingsCoordinator(
                userCoordinator = instance(),
                preference = instance(),
                viewState = instance(),
                eventComposer = SettingsEventComposer(
                    viewState = instance(),
                    userViewState = instance(),
                    preferences = instance(),
                    importer = instance(),
                    exporter = instance(),
                    permissionHelper = instance(),
                    processKeeper = instance(),
                    environment = instance(),
                    nativeDataImporter = instance(),
                    userDAO = instance(),
                    repositories = instance(),
                    firebase = instance(),
                    injector = directDI
                ),
                resultComposer = SettingsResultComposer(instance(), instance())
            )
        }
        // The controller gets the same id plus this container's direct DI, through which the
        // bindings above can be looked up.
        bind<SettingsViewController>() with singleton { SettingsViewController(viewControllerId, directDI) }
    }
}

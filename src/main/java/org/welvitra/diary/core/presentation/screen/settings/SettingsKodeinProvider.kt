/*
 * Builds a dependency container for one settings view, layered over the shared views-scope
 * injector. Each binding is a singleton local to this container, and the passphrase-mode flag
 * reaches only the view state.
 */
package org.welvitra.diary.core.presentation.screen.settings

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class SettingsKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val forgettingEncryptionPassphraseMode: Boolean
) {
    /**
     * Built when the provider is constructed, so two equal data-class instances still hold
     * separate containers and singletons.
     */
    val kodein = DI.direct(false) {
        extend(viewsScopeInjector)

        // The user view state is taken straight from the views scope injector
        bind<SettingsViewState>() with singleton { SettingsViewState(viewsScopeInjector.instance(), forgettingEncryptionPassphraseMode) }
        bind<SettingsCoordinator>() with singleton {
            // Each instance() is resolved by type from this container or the extended one, and the
            // event composer gets directDI to resolve more itself.
            SettingsCoordinator(
                instance(),
                instance(),
                instance(),
                SettingsEventComposer(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    directDI
                ),
                SettingsResultComposer(instance(), instance())
            )
        }
        // The fixed "Settings" name is paired with viewId, so viewId "a1" gives
        // ViewControllerId("Settings", "a1").
        bind<SettingsViewController>() with singleton { SettingsViewController(ViewControllerId("Settings", viewId), directDI) }
    }
}

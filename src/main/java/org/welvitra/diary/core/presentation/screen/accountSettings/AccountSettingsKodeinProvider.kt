/*
 * Builds a per-view dependency container for the account settings screen on top of a parent
 * view-scope injector, registering view state, coordinator and view controller as singletons; the
 * controller receives this container so it can resolve the same state and coordinator.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class AccountSettingsKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
) {
    /**
     * Created once per provider, so each provider instance owns its own singleton state, even for
     * a repeated viewId.
     */
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)

        bind<AccountSettingsViewState>() with singleton { AccountSettingsViewState() }

        // Every instance() call is resolved by type from this container or the extended parent.
        bind<AccountSettingsCoordinator>() with singleton {
            AccountSettingsCoordinator(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    AccountSettingsEventComposer(
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance()
                    ),
                    AccountSettingsResultComposer(
                            instance(),
                            instance()
                    )
            )
        }

        // The identifier pairs the fixed screen name with this viewId.
        bind<AccountSettingsViewController>() with singleton { AccountSettingsViewController(ViewControllerId("AccountSettings", viewId), directDI) }
    }
}

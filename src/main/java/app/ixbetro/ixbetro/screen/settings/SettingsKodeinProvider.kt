/*
 * Builds a per-view dependency container that extends the shared views-scope injector and binds
 * the settings view state, coordinator and view controller as singletons. The controller is handed
 * this same container, so the state and coordinator it looks up are the ones bound here. Anything
 * not bound here, including every bare instance() argument, resolves by type through the extended
 * parent injector.
 */
package app.ixbetro.ixbetro.screen.settings

import org.welvitra.diary.appcore.business.user.UserViewState
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsCoordinator
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsEventComposer
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsResultComposer
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class SettingsKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI) {
    /**
     * DI.direct creates a new container for each provider, so these singletons are per provider
     * (one per view), not shared between views.
     */
    val kodein = DI.direct {
        extend(viewsScopeInjector)

        bind<SettingsViewState>() with singleton {
            // UserViewState is taken straight from the parent injector, not through this
            // container.
            SettingsViewState(viewsScopeInjector.instance<UserViewState>())
        }

        bind<SettingsCoordinator>() with singleton {
            SettingsCoordinator(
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
                            instance()
                    ),
                    SettingsResultComposer(
                            instance(),
                            instance()
                    )
            )
        }

        // directDI is this container, so the controller's own lookups reach the singletons above.
        bind<SettingsViewController>() with singleton { SettingsViewController(viewId = viewId, injector = directDI) }
    }
}

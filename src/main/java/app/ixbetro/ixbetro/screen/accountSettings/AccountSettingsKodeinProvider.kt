/*
 * Builds a per-view dependency container for the account settings screen on top of the parent
 * view-scope injector. Each new provider gets a fresh container whose view state, coordinator and
 * controller are singletons within it. The coordinator, both composers and the controller
 * therefore share one view state object. Repositories, the preference editor and the other
 * services come from the parent.
 */
package app.ixbetro.ixbetro.screen.accountSettings

import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsCoordinator
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsEventComposer
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsResultComposer
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.*

data class AccountSettingsKodeinProvider(val viewId: String,
                                         val viewsScopeInjector: DirectDI) {
    val kodein = DI.direct {
            // With allowOverride set to false, binding a type here that the parent already binds
            // is an error rather than a replacement.
            extend(viewsScopeInjector, allowOverride = false) // viewScope configuration
            bind<AccountSettingsViewState>() with singleton {
                AccountSettingsViewState()
            }
            bind<AccountSettingsCoordinator>() with singleton {
                // The event and result composers are built inline rather than bound, so only this
                // coordinator holds them, and each receives the container's single view state.
                AccountSettingsCoordinator(
                        userCoordinator = instance(),
                        repositories = instance(),
                        preferenceEditor = instance(),
                        viewState = instance(),
                        eventComposer = AccountSettingsEventComposer(
                                viewState = instance(),
                                firebase = instance(),
                                userDAO = instance(),
                                encryptionHelper = instance(),
                                repositories = instance(),
                                preferenceEditor = instance()
                        ),
                        resultComposer = AccountSettingsResultComposer(
                                viewState = instance(),
                                preferenceEditor = instance()
                        )
                )
            }

            bind<AccountSettingsViewController>() with singleton {
                // directDI is this container itself, so the controller resolves the same view
                // state and coordinator singletons bound above.
                AccountSettingsViewController(viewId, injector = directDI)
            }


    }


}

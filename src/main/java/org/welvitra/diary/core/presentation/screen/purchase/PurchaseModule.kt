/*
 * Builds a Kodein DI module for the purchase screen: one shared view state, a coordinator
 * assembled from event and result composers, and a view controller tagged with the given id.
 * Store, user, preference and backend dependencies are not bound here, so the container that
 * imports this module must provide them.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import component.backend.Backend
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class PurchaseModule (
    val viewControllerId: ViewControllerId,
    val viewsScopeInjector: DirectDI,
) {
    val module = DI.Module("PurchaseModule") {
        // Singleton scope hands the coordinator and both composers this same instance, so changes
        // made through one are visible to the others.
        bind<PurchaseViewState>() with singleton {
            PurchaseViewState(
            )
        }
        bind<PurchaseCoordinator>() with singleton {
            PurchaseCoordinator(
                userCoordinator = instance<UserCoordinator>(),
                viewState = instance<PurchaseViewState>(),
                eventComposer = PurchaseEventComposer(
                    viewState = instance<PurchaseViewState>(),
                    appStore = instance<AppStore>(),
                    userDAO = instance<UserDAO>(),
                    preferences = instance<Preferences>(),
                    backend = instance<Backend>(),
                    injector = directDI
                ),
                resultComposer = PurchaseResultComposer(
                    viewState = instance<PurchaseViewState>()
                )
            )
        }
        bind<PurchaseViewController>() with singleton {
            PurchaseViewController(viewControllerId, directDI)
        }
    }
}

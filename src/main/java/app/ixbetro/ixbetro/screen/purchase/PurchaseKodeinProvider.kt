/*
 * Builds a per-view DI container for the purchase screen that extends the views-scope injector and
 * adds singleton bindings for the view state, the coordinator and the view controller. Because
 * kodein is initialized when the provider is constructed, each provider gets its own container, so
 * these singletons are shared only within one provider.
 */
package app.ixbetro.ixbetro.screen.purchase

import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseEventComposer
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseResultComposer
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PurchaseKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI) {

    val kodein = DI.direct {
        // Passing false keeps overriding off, so bindings below may not replace ones inherited
        // from the parent injector.
        extend(viewsScopeInjector, false)

        bind<PurchaseViewState>() with singleton { PurchaseViewState() }
        bind<PurchaseCoordinator>() with singleton {
            PurchaseCoordinator(
                    instance(),
                    PurchaseEventComposer(
                            instance(),
                            instance(),
                            instance(),
                            instance()
                    ),
                   PurchaseResultComposer(
                            instance())
            )
        }
        bind<PurchaseViewController>() with singleton {
            // Passing this container means the controller's injector.instance() calls resolve the
            // state and coordinator bound above.
            PurchaseViewController(viewId, this.directDI)
        }
    }

}

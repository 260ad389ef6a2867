/*
 * Builds a Kodein container for one search screen. It extends the shared views-scope container and
 * adds singleton bindings for the view state, the coordinator and the view controller.
 */
package app.ixbetro.ixbetro.screen.search

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator
import org.welvitra.diary.appcore.presentation.screen.search.SearchEventComposer
import org.welvitra.diary.appcore.presentation.screen.search.SearchResultComposer
import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class SearchKodeinProvider(val viewId: String,
                                val viewsScopeInjector: DirectDI,
                                val defaultItemOf: Item<out DetailItem>?) {
    /**
     * With allowSilentOverride set to false, a binding that clashes with one from the extended
     * container is not silently replaced. Singletons live as long as this container, so each
     * provider gets its own.
     */
    val kodein = DI.direct(allowSilentOverride = false) {
        extend(viewsScopeInjector)

        bind<SearchViewState>() with singleton { SearchViewState() }
        bind<SearchCoordinator>() with singleton {
            // Each bare instance() is resolved by the expected parameter type, from here or from
            // the extended views scope.
            SearchCoordinator(defaultItemOf, instance(), instance(), SearchEventComposer(instance(), instance(), instance(), instance(), instance(), instance()), SearchResultComposer(instance()))
        }
        // directDI is this container, so the controller resolves the singleton state and
        // coordinator bound above.
        bind<SearchViewController>() with singleton { SearchViewController(viewId, directDI) }
    }
}

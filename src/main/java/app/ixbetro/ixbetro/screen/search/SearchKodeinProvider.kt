package app.ixbetro.ixbetro.screen.search

import org.welvitra.diary.appcore.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator
import org.welvitra.diary.appcore.presentation.screen.search.SearchEventComposer
import org.welvitra.diary.appcore.presentation.screen.search.SearchResultComposer
import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

/**
 * One provider is built per view, so its singletons, the view state and coordinator, live only as
 * long as this container, not across views.
 */
data class SearchKodeinProvider(val viewId: String,
                                val viewsScopeInjector: DKodein,
                                val defaultItemOf: Item<out DetailItem>?) {
    /**
     * With silent override off, a binding here that collides with one from the extended container
     * fails instead of quietly replacing it.
     */
    val kodein = Kodein.direct(allowSilentOverride = false) {
        extend(viewsScopeInjector)

        bind<SearchViewState>() with singleton { SearchViewState() }
        bind<SearchCoordinator>() with singleton {
            SearchCoordinator(defaultItemOf, instance(), instance(), SearchEventComposer(instance(), instance(), instance(), instance(), instance(), instance()), SearchResultComposer(instance()))
        }
        // Passing this container's own dkodein lets the controller resolve the same state and
        // coordinator singletons bound above.
        bind<SearchViewController>() with singleton { SearchViewController(viewId, dkodein) }
    }
}

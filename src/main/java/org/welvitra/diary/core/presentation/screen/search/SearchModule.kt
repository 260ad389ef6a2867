/*
 * Builds a Kodein module, named by the view controller's string id, that supplies one search
 * screen with its view state, coordinator and view controller, each as a singleton within the
 * module. The coordinator and result composer resolve their view state from this module, so they
 * share the same SearchViewState instance.
 */
package org.welvitra.diary.core.presentation.screen.search

import business.data.search.SearchSpec
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.user.UserViewState
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class SearchModule(val viewControllerId: ViewControllerId, val viewsScopeInjector: DirectDI, val initialSearchSpec: SearchSpec?) {
    val module: DI.Module = DI.Module(viewControllerId.asStringId) {
        bind<SearchViewState>() with singleton {
            // A null initial spec makes the search start from SearchSpec.Any().
            SearchViewState(initialSearchSpec ?: SearchSpec.Any())
        }

        bind<SearchCoordinator>() with singleton {
            val userViewState = instance<UserViewState>()
            val repositories = instance<Repositories>()
            // The untyped instance() calls resolve by the parameter types these constructors
            // declare.
            SearchCoordinator(userViewState,
                repositories,
                instance(),
                SearchEventComposer(instance(), instance(), instance()),
                SearchResultComposer(instance())
            )
        }

        bind<SearchViewController>() with singleton {
            // The controller receives the container itself, so it can resolve the bindings above
            // when it needs them.
            SearchViewController(viewControllerId, directDI)
        }
    }
}

/*
 * Dagger component for the search screen, combining SearchModule with the user-scoped graph to
 * supply a SearchCoordinator for SearchViewController.
 */
package app.ixbetro.ixbetro.screen.search

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator

/**
 * This scope matches the one on SearchModule's scoped providers.
 */
@ScreenScope
@Component(
        dependencies = arrayOf(
                UserScopeInjector::class
        ),
        modules = arrayOf(
                SearchModule::class
        )
)
interface SearchInjector: Injector<SearchViewController, SearchCoordinator>

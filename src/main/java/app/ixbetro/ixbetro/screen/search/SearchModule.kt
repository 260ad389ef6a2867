/*
 * Supplies the search screen's view state and coordinator, and passes the optional default item
 * given at construction to the coordinator. The event composer also gets four services taken
 * straight from the user-scoped injector rather than through Dagger parameters.
 */
package app.ixbetro.ixbetro.screen.search

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator
import org.welvitra.diary.appcore.presentation.screen.search.SearchEventComposer
import org.welvitra.diary.appcore.presentation.screen.search.SearchResultComposer
import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState

/**
 * defaultItemOf may be null and is handed to SearchCoordinator unchanged.
 */
@Module
class SearchModule(
        val injector: UserScopeInjector,
        val defaultItemOf: Item<out DetailItem>?
) : UserScopeInjector by injector {
    @ScreenScope
    @Provides
    fun viewState(): SearchViewState {
        return SearchViewState()
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: SearchViewState, repositories: Repositories): SearchCoordinator {
        // viewState is screen-scoped, so the coordinator and both composers share one instance.
        // This provider is scoped too, so the injector's services are fetched once per component.
        return SearchCoordinator(
                defaultItemOf,
                repositories,
                viewState,
                SearchEventComposer(
                        viewState,
                        repositories,
                        injector.swatchExtractor(),
                        injector.photoStorage(),
                        injector.reminderScheduler(),
                        injector.photosDownloader()
                ),
                SearchResultComposer(viewState)
        )
    }

}

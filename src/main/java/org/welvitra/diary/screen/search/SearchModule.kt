/*
 * Dagger module that builds the search screen's coordinator. It wires one SearchViewState into the
 * event composer, the result composer and the coordinator itself. The event composer's services
 * come from the user-scope injector passed to the constructor. The optional default item goes
 * straight to the coordinator.
 */
package org.welvitra.diary.screen.search

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator
import org.welvitra.diary.appcore.presentation.screen.search.SearchEventComposer
import org.welvitra.diary.appcore.presentation.screen.search.SearchResultComposer
import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class SearchModule(val injector: UserScopeInjector, val defaultItemOf: Item<out DetailItem>?) {

    @Provides
    @ActivityScope
    fun coordinator(viewState: SearchViewState, repositories: Repositories): SearchCoordinator {
        val eventComposer = SearchEventComposer(viewState, repositories, injector.swatchExtractor(), injector.photoStorage()
                , injector.reminderScheduler(), injector.photosDownloader())
        return SearchCoordinator(defaultItemOf, repositories, viewState, eventComposer, SearchResultComposer(viewState))
    }

    /**
     * Activity-scoped, so the coordinator and both composers share one instance within a
     * component.
     */
    @Provides @ActivityScope
    fun viewState() = SearchViewState()
}

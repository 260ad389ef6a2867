/*
 * Dagger module that supplies the entries fragment's coordinator, its view state and the feature
 * view controller, taking them from a feature module built beforehand. Each provider is
 * activity-scoped, so the coordinator and both composers share the single view state instance the
 * component hands out.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.detailItemEntries.DetailItemEntriesModule
import org.welvitra.diary.feature.detailItemEntries.DetailItemEntriesViewController

@Module
class DetailItemEntriesFragmentModule(val injector: UserScopeInjector,
                                      val detailItemEntriesModule: DetailItemEntriesModule<out DetailItem>) {

    @ActivityScope
    @Provides
    fun coordinator(viewState: DetailItemEntriesFragmentViewState, repositories: Repositories): DetailItemEntriesFragmentCoordinator = DetailItemEntriesFragmentCoordinator(detailItemEntriesModule.coordinator,
            viewState,
            DetailItemEntriesFragmentEventComposer(viewState, repositories),
            DetailItemEntriesFragmentResultComposer(viewState))

    @ActivityScope
    @Provides
    fun viewState() = DetailItemEntriesFragmentViewState()

    @ActivityScope
    @Provides
    fun detailItemEntriesViewController(): DetailItemEntriesViewController<out DetailItem> = detailItemEntriesModule.viewController
}

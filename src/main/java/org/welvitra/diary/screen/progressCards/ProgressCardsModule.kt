/*
 * Supplies the progress cards screen's activity-scoped objects and reuses a detail-items-list
 * feature module for the list's coordinator and view controller. One view state instance feeds
 * both the coordinator and its result composer, while the event composer gets the user-scope
 * repository provider.
 */
package org.welvitra.diary.screen.progressCards

import dagger.Module
import dagger.Provides
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsEventComposer
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsResultComposer
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.detailItemsList.DetailItemsListModule
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController

@Module
class ProgressCardsModule(
        val injector: UserScopeInjector,
        val detailItemsListModule: DetailItemsListModule<Progress>
) {

    /**
     * Wraps the list feature's coordinator; the same viewState, which is the single ActivityScope
     * instance from viewState(), goes to both the coordinator and ProgressCardsResultComposer.
     */
    @ActivityScope
    @Provides
    fun coordinator(viewState: ProgressCardsViewState): ProgressCardsCoordinator = ProgressCardsCoordinator(
            detailItemsListModule.coordinator,
            viewState,
            ProgressCardsEventComposer(injector.repositoryProvider()),
            ProgressCardsResultComposer(viewState)
    )

    @ActivityScope
    @Provides
    fun viewState(): ProgressCardsViewState = ProgressCardsViewState()

    @ActivityScope
    @Provides
    fun itemsProvider(): SimpleAdapterItemsProvider<Progress> = SimpleAdapterItemsProvider()

    /**
     * Exposes the list feature's view controller, so the fragment's injected
     * DetailItemsListViewController is the one built by the module passed in getInjector.
     */
    @ActivityScope
    @Provides
    fun detailItemsListViewController(): DetailItemsListViewController<Progress> = detailItemsListModule.viewController
}

/*
 * Provides the detail-item screen's scoped view state and the coordinator for the item handed to
 * the module's constructor. The coordinator and both composers share that one view state, and the
 * event composer also gets the repositories.
 */
package org.welvitra.diary.screen.detailItem

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class DetailItemModule(val injector: UserScopeInjector, val item: Item<DetailItem>) {
    @ActivityScope
    @Provides
    fun coordinator(viewState: DetailItemViewState, repositories: Repositories): DetailItemCoordinator {
        return DetailItemCoordinator(
                item,
                repositories,
                viewState,
                DetailItemEventComposer(viewState, repositories),
                DetailItemResultComposer(viewState)
        )
    }

    @ActivityScope
    @Provides
    fun viewState() = DetailItemViewState()
}

/*
 * Supplies this screen's coordinator graph, carrying the item as module state because nothing else
 * in the graph provides it.
 */
package org.welvitra.diary.feature.detailItemPhotos

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.photos.PhotosCoordinator

@Module
class DetailItemPhotosModule (val injector: UserScopeInjector, val item: Item<out DetailItem>) {

    /**
     * Builds both composers here by hand and hands them the same scoped view state the coordinator
     * receives, so all three share one state object per component.
     */
    @ActivityScope
    @Provides
    fun coordinator(viewState: DetailItemPhotosViewState, repositories: Repositories, photosCoordinator: PhotosCoordinator): DetailItemPhotosCoordinator {
        return DetailItemPhotosCoordinator(photosCoordinator, item, repositories,
                viewState, DetailItemPhotosEventComposer(viewState, repositories),
                DetailItemPhotosResultComposer(viewState))
    }

    @ActivityScope
    @Provides
    fun viewState(): DetailItemPhotosViewState {
        return DetailItemPhotosViewState()
    }
}

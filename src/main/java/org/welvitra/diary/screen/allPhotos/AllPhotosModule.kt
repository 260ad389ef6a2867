/*
 * Provides the screen's activity-scoped view state and coordinator. The same view state instance
 * is handed to the coordinator and to both composers, so the lists the event composer reads are
 * the ones the result composer updates.
 */
package org.welvitra.diary.screen.allPhotos

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.photos.PhotosCoordinator

@Module
class AllPhotosModule(val injector: UserScopeInjector) {


    @ActivityScope
    @Provides
    fun coordinator(
            viewState: AllPhotosViewState,
            repositories: Repositories,
            photosCoordinator: PhotosCoordinator
    ): AllPhotosCoordinator {
        // Photo storage is taken straight from the user-scope injector, not as a provider
        // parameter.
        val photoStorage = injector.photoStorage()
        return AllPhotosCoordinator(
                photosCoordinator,
                repositories,
                viewState,
                AllPhotosEventComposer(viewState, repositories, photoStorage),
                AllPhotosResultComposer(viewState)
        )
    }


    @ActivityScope
    @Provides
    fun viewState() = AllPhotosViewState()

}

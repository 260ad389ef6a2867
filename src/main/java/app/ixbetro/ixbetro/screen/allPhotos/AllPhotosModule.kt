/*
 * Supplies the all-photos screen's objects to Dagger. Each screen scope gets one view state, and
 * the coordinator, its event composer and its result composer are all built around that same view
 * state instance.
 */
package app.ixbetro.ixbetro.screen.allPhotos

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosCoordinator
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosEventComposer
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosResultComposer
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosViewState
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator

@Module
class AllPhotosModule(val injector: UserScopeInjector): UserScopeInjector by injector {
    @ScreenScope
    @Provides
    fun coordinator(
        viewState: AllPhotosViewState,
        repositories: Repositories,
        photosCoordinator: PhotosCoordinator,
        photoStorage: PhotoStorage
    ): AllPhotosCoordinator {
        // Both composers are built here rather than injected, so they share the scoped view state
        // and repositories passed to the coordinator.
        return AllPhotosCoordinator(photosCoordinator,
        repositories,
        viewState,
        eventComposer = AllPhotosEventComposer(viewState, repositories, photoStorage),
        resultComposer = AllPhotosResultComposer(viewState)
        )
    }

    /**
     * Screen scope makes this view state the single instance shared by the coordinator and the
     * controller's injected viewState.
     */
    @ScreenScope
    @Provides
    fun viewState(): AllPhotosViewState {
        return AllPhotosViewState()
    }
}

/*
 * Wires the photos screen for Dagger. It provides a view state capped by an optional count and
 * driven by the timeline query, a coordinator with event and result composers, and a view
 * controller. Dagger resolves providers by type, so it does not matter that the coordinator is
 * declared before viewState. The coordinator and the view controller receive the same scoped view
 * state.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.photos.PhotosViewController

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosEventComposer
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosResultComposer
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosViewState

@Module
class PhotosModule(
    val parentScreenId: String,
    val injector: UserScopeInjector,
    val timelineQuery: QuerySpec,
    val communication: Communication,
    val photosCountLimit: Int? = null
) : UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun coordinator(viewState: PhotosViewState, repositories: Repositories, photosDownloader: PhotosDownloader): PhotosCoordinator = PhotosCoordinator(
        repositories = repositories,
        viewState = viewState,
        eventComposer = PhotosEventComposer(
            viewState = viewState,
            repositories = repositories,
            photoStorage = photoStorage(),
            swatchExtractor = swatchExtractor(),
            photosDownloader = photosDownloader
        ),
        resultComposer = PhotosResultComposer(
            viewState = viewState
        )
    )

    @ScreenScope
    @Provides
    fun viewState() = PhotosViewState(
        photosCountLimit = photosCountLimit,
        entriesQuery = timelineQuery
    )

    @ScreenScope
    @Provides
    fun viewController(viewState: PhotosViewState, coordinator: PhotosCoordinator) = PhotosViewController(
        parentScreenId = parentScreenId + "Photos",
        viewState = viewState,
        coordinator = coordinator,
        communication = communication
    )

}

/*
 * Supplies the detail item photos screen's view state and coordinator from a fixed item and
 * user-scope services. viewState feeds coordinator, and both are screen-scoped, so the coordinator
 * and both composers share one view state instance per component.
 */
package app.ixbetro.ixbetro.screen.detailItemPhotos

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosCoordinator
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosEventComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosResultComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosViewState
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState

/**
 * Implements UserScopeInjector by forwarding each of its members to the passed injector. No member
 * is overridden here.
 */
@Module
class DetailItemPhotosModule(
        val injector: UserScopeInjector,
        val item: Item<DetailItem>
): UserScopeInjector by injector {


    /**
     * Combines the constructor item, the item's model and a ProgressCardsViewState that Dagger
     * resolves from elsewhere in the graph.
     */
    @ScreenScope
    @Provides
    fun viewState(
            progressCardsViewState: ProgressCardsViewState
    ) = DetailItemPhotosViewState(item, progressCardsViewState, item.model)

    /**
     * The progress cards coordinator fills the detailItemsListCoordinator slot. The event and
     * result composers are built inline rather than injected, and each receives the same scoped
     * viewState.
     */
    @ScreenScope
    @Provides
    fun coordinator(
            viewState: DetailItemPhotosViewState,
            repositories: Repositories,
            photosCoordinator: PhotosCoordinator,
            progressCardsCoordinator: ProgressCardsCoordinator

    ) = DetailItemPhotosCoordinator(
            detailItemsListCoordinator = progressCardsCoordinator,
            photosCoordinator = photosCoordinator,
            item = item,
            repositories = repositories,
            viewState = viewState,
            eventComposer = DetailItemPhotosEventComposer(viewState, repositories),
            resultComposer = DetailItemPhotosResultComposer(viewState)
    )
}

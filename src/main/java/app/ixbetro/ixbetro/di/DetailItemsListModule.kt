/*
 * Builds the detail-items list objects by hand, without Dagger, for any DetailItem subtype T. Each
 * property is lazy, so its object is created on first read and reused after that. Reading
 * viewController first pulls in coordinator, which pulls in viewState, so all three share one view
 * state. model and querySpec reach only the view state, while injector supplies repository, photo,
 * swatch, download and upload services to the coordinator's event composer.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListEventComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListResultComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListViewState

class DetailItemsListModule<T: DetailItem>(
        val injector: UserScopeInjector,
        val model: EntityModel<T>,
        val querySpec: QuerySpec,
        val parentScreenId: String,
        val communication: Communication
) {

    val viewState: DetailItemsListViewState<T> by lazy {
        DetailItemsListViewState<T>(model, querySpec)
    }

    /**
     * The event composer and the result composer are both built with the same viewState, so events
     * and results are composed against the one state the coordinator holds.
     */
    val coordinator: DetailItemsListCoordinator<T> by lazy {
        DetailItemsListCoordinator<T>(
                injector.repositoryProvider(),
                viewState,
                DetailItemsListEventComposer<T>(
                        viewState,
                        injector.repositoryProvider(),
                        injector.photoStorage(),
                        injector.photosDownloader(),
                        injector.swatchExtractor(),
                        injector.photosUploader()),
                DetailItemsListResultComposer<T>(viewState)
        )
    }

    val viewController: DetailItemsListViewController<T> by lazy {
        DetailItemsListViewController<T>(
                "${parentScreenId}DetailItemsList",
                viewState,
                coordinator,
                communication
        )
    }
}

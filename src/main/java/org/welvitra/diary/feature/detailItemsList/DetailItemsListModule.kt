/*
 * Assembles the detail-items list feature for one entity type from a user-scope injector, an
 * entity model and a query spec. A view state is built from the model and query spec, a
 * coordinator is built around it with repository access and event and result composers, and a view
 * controller combines the coordinator with the adapter item-type and view-holder factories. All
 * three are lazy and linked through property reads, so one view state instance is shared
 * throughout.
 */
package org.welvitra.diary.feature.detailItemsList

import android.view.ViewGroup
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.UIDetailItem
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListEventComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListResultComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListViewState
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * The default item-type function returns 1 for every item, so all rows use one view type unless a
 * caller passes its own mapping.
 */
class DetailItemsListModule<T : DetailItem>(
        val injector: UserScopeInjector,
        val model: EntityModel<T>,
        val querySpec: QuerySpec,
        val provideAdapterItemType: (AdapterItem.Item<UIDetailItem<T>>) -> Int = { 1 },
        val provideViewHolderFromType: (ViewGroup, Int) -> ViewHolder.Normal<UIDetailItem<T>>
) {
    val viewState: DetailItemsListViewState<T> by lazy {
        DetailItemsListViewState(
                model,
                querySpec
        )

    }

    val coordinator: DetailItemsListCoordinator<T> by lazy {
        // The event composer and result composer receive the same view state as the coordinator,
        // which keeps their state changes consistent.
        DetailItemsListCoordinator(
                injector.repositoryProvider(),
                viewState,
                DetailItemsListEventComposer(
                        viewState,
                        injector.repositoryProvider(),
                        injector.photoStorage(),
                        injector.photosDownloader(),
                        injector.swatchExtractor(),
                        injector.photosUploader()
                ),
                DetailItemsListResultComposer(viewState)
        )
    }

    // The first read of this property builds the coordinator and, through it, the view state, if
    // they do not exist yet.
    val viewController: DetailItemsListViewController<T> by lazy {
        DetailItemsListViewController(
                provideAdapterItemType,
                provideViewHolderFromType,
                coordinator,
                viewState
        )
    }

}

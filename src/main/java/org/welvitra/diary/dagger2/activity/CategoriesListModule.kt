/*
 * Wires the categories list screen into Dagger the same way as the activities list, but backed by
 * the categories repository and category view holders. One scoped CategoriesListViewState is
 * shared by the coordinator, the result composer and the view controller, so what the result
 * composer writes is what the controller reads. Photo downloading and storage reach the screen
 * only through the event composer.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.adapter.category.CategoryViewHolderProvider
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListActionComposer
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListCoordinator
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListEventComposer
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListResultComposer
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewController
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewState
import org.welvitra.diary.models.Category

@Module
class CategoriesListModule {
    /**
     * There is one instance per ActivityScope component. Without the scope, Dagger would hand the
     * coordinator and the controller separate states.
     */
    @ActivityScope
    @Provides
    fun viewState(): CategoriesListViewState = CategoriesListViewState()

    /**
     * Info is supplied by the component. repositories.categories feeds both the coordinator and
     * the event composer, alongside the photos repository.
     */
    @ActivityScope
    @Provides
    fun coordinator(
            info: BaseEntriesContainersListCoordinator.Companion.Info,
            viewState: CategoriesListViewState,
            realm: Realm,
            repositories: Repositories,
            photosDownloader: PhotosDownloader,
            photoStorage: PhotoStorage,
            schedulers: Schedulers
    ): CategoriesListCoordinator =
            CategoriesListCoordinator(
                    info,
                    repositories.categories,
                    viewState,
                    CategoriesListActionComposer(),
                    CategoriesListEventComposer(repositories.categories, repositories.photos, photosDownloader, photoStorage),
                    CategoriesListResultComposer(viewState),
                    realm,
                    schedulers)

    /**
     * The controller takes the adapter items provider, the category view holder provider, the
     * coordinator and the shared state, in that argument order.
     */
    @ActivityScope
    @Provides
    fun viewController(viewHolderProvider: CategoryViewHolderProvider,
                       coordinator: CategoriesListCoordinator,
                       viewState: CategoriesListViewState,
                       itemsProvider: SimpleAdapterItemsProvider<Category>)
            : CategoriesListViewController =
            CategoriesListViewController(itemsProvider, viewHolderProvider, coordinator, viewState)
}

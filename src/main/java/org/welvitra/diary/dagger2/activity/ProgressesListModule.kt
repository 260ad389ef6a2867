/*
 * Dagger module that builds the progresses list screen once per activity scope. It follows the
 * same pattern as the people list module, except that the coordinator's Info is built here with a
 * fixed sort order instead of being injected. The progresses and photos repositories, the
 * downloader and the photo storage feed the event composer. One activity-scoped view state is
 * shared by the result composer, the coordinator and the view controller. The controller depends
 * on the coordinator, so the coordinator is always created first.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.SortOption
import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.adapter.progress.ProgressViewHolderProvider
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListActionComposer
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListCoordinator
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListEventComposer
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListResultComposer
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListViewController
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListViewState
import org.welvitra.diary.models.Progress

@Module
class ProgressesListModule {

    /**
     * Building Info here fixes the sort order for this screen, so changing the order means editing
     * this method rather than a binding elsewhere.
     */
    @ActivityScope
    @Provides
    fun progressesListCoordinator(
            viewState: ProgressesListViewState,
            realm: Realm,
            repositories: Repositories,
            photosDownloader: PhotosDownloader,
            schedulers: Schedulers,
            photoStorage: PhotoStorage
    ): ProgressesListCoordinator {
        // Only the sort option (second parameter) is given; the rest keep their defaults
        val info = BaseEntriesContainersListCoordinator.Companion.Info(
                ItemsInfo(sortOption = SortOption(fields = arrayOf("favorite", "isEnd", "dateCreated"), asDescendings = arrayOf(true, false, true)))
        )
        // The composers are created fresh here and never injected, so each scoped coordinator owns
        // its own set.
        return ProgressesListCoordinator(
                info,
                repositories.progresses,
                viewState,
                ProgressesListActionComposer(),
                ProgressesListEventComposer(repositories.progresses, repositories.photos, photosDownloader, photoStorage),
                ProgressesListResultComposer(viewState),
                realm,
                schedulers
        )
    }

    /**
     * Scoped so that every consumer in one activity scope shares this single view state; an
     * unscoped provider would give each injection its own copy.
     */
    @ActivityScope
    @Provides
    fun progressesListViewState(): ProgressesListViewState = ProgressesListViewState()

    /**
     * Receives the scoped coordinator and view state, so the controller renders exactly the state
     * the coordinator updates.
     */
    @ActivityScope
    @Provides
    fun progressesListViewController(
            viewHolderProvider: ProgressViewHolderProvider,
            itemsProvider: SimpleAdapterItemsProvider<Progress>,
            viewState: ProgressesListViewState,
            coordinator: ProgressesListCoordinator
    ): ProgressesListViewController {
        return ProgressesListViewController(
                itemsProvider,
                viewHolderProvider,
                coordinator,
                viewState
        )
    }
}

/*
 * Builds the activities list screen for Dagger from three parts: a view state, a coordinator fed
 * by the activities and photo repositories, and a view controller that renders the list. Within
 * one ActivityScope component the view state is created once, so the coordinator, its result
 * composer and the view controller all hold the same instance. The controller reaches the data
 * only through the coordinator it is given.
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
import org.welvitra.diary.feature.adapter.activity.ActivityViewHolderProvider
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListActionComposer
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListCoordinator
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListEventComposer
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListResultComposer
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewController
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewState
import org.welvitra.diary.models.Activity

@Module
class ActivitiesListModule {
    /**
     * Scoped so that every consumer in the component gets this one state, with a new one for each
     * component.
     */
    @ActivityScope
    @Provides
    fun viewState(): ActivitiesListViewState = ActivitiesListViewState()

    /**
     * The activities repository goes to both the coordinator and the event composer. The action
     * composer takes no dependencies, and the result composer writes into the shared view state.
     */
    @ActivityScope
    @Provides
    fun coordinator(
            info: BaseEntriesContainersListCoordinator.Companion.Info,
            viewState: ActivitiesListViewState,
            realm: Realm,
            repositories: Repositories,
            photosDownloader: PhotosDownloader,
            photoStorage: PhotoStorage,
            schedulers: Schedulers
    ): ActivitiesListCoordinator =
            ActivitiesListCoordinator(
                    info,
                    repositories.activities,
                    viewState,
                    ActivitiesListActionComposer(),
                    ActivitiesListEventComposer(repositories.activities, repositories.photos, photosDownloader, photoStorage),
                    ActivitiesListResultComposer(viewState),
                    realm,
                    schedulers)

    /**
     * The view holder provider and adapter items provider come from the component graph, and this
     * method only assembles them around the coordinator.
     */
    @ActivityScope
    @Provides
    fun viewController(viewHolderMaker: ActivityViewHolderProvider,
                       coordinator: ActivitiesListCoordinator,
                       viewState: ActivitiesListViewState,
                       itemsProvider: SimpleAdapterItemsProvider<Activity>)
            : ActivitiesListViewController =
            ActivitiesListViewController(itemsProvider, viewHolderMaker, coordinator, viewState)
}

/*
 * Dagger module that builds the people list screen's objects once per activity scope. The
 * coordinator gets its Info and Realm from the graph, the people repository, and three composers
 * made right here. The event composer also gets the photos repository, the downloader and the
 * photo storage. One activity-scoped view state instance is handed to the result composer, the
 * coordinator and the view controller, so all three work on the same state. The view controller
 * needs the coordinator as an input, so Dagger builds the coordinator first.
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
import org.welvitra.diary.feature.adapter.person.PersonViewHolderProvider
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.feature.peopleList.PeopleListActionComposer
import org.welvitra.diary.feature.peopleList.PeopleListCoordinator
import org.welvitra.diary.feature.peopleList.PeopleListEventComposer
import org.welvitra.diary.feature.peopleList.PeopleListResultComposer
import org.welvitra.diary.feature.peopleList.PeopleListViewController
import org.welvitra.diary.feature.peopleList.PeopleListViewState
import org.welvitra.diary.models.Person

@Module
class PeopleListModule {
    
    /**
     * Info is taken from the graph rather than built here, so the list settings it carries are
     * decided by whatever binds it. The scope makes every injection in one activity scope get this
     * same coordinator.
     */
    @ActivityScope
    @Provides
    fun coordinator(
            info: BaseEntriesContainersListCoordinator.Companion.Info,
            viewState: PeopleListViewState,
            realm: Realm,
            repositories: Repositories,
            photosDownloader: PhotosDownloader,
            schedulers: Schedulers,
            photoStorage: PhotoStorage
    ): PeopleListCoordinator {
        return PeopleListCoordinator(
                info,
                repositories.people,
                viewState,
                PeopleListActionComposer(),
                PeopleListEventComposer(repositories.people, repositories.photos, photosDownloader, photoStorage),
                PeopleListResultComposer(viewState),
                realm,
                schedulers
        )
    }
    
    /**
     * Scoped so that the coordinator, the result composer and the controller all receive one
     * shared instance. Without the scope Dagger would call this method for each injection and
     * every consumer would get its own state.
     */
    @ActivityScope
    @Provides
    fun viewState(): PeopleListViewState  = PeopleListViewState()
    
    /**
     * Wires the controller to the same scoped coordinator and view state used above, so user
     * actions and rendered state meet in one place.
     */
    @ActivityScope
    @Provides
    fun viewController(
            viewHolderProvider: PersonViewHolderProvider,
            coordinator: PeopleListCoordinator,
            viewState: PeopleListViewState,
            itemsProvider: SimpleAdapterItemsProvider<Person>
    ): PeopleListViewController {
        return PeopleListViewController(
                itemsProvider,
                viewHolderProvider,
                coordinator,
                viewState
        )
    }
}

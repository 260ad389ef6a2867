/*
 * Supplies the place screen's coordinator and view state to the activity-scoped graph. The
 * constructor decides once whether the screen shows an existing place or creates a new one.
 * presenter then builds the coordinator with new action, event and result composers that share
 * that info.
 */
package org.welvitra.diary.screen.entriesContainer.place

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.models.Place
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

@Module
class PlaceModule(placeId: String?, finishAfterDone: Boolean) {
    /**
     * A non-null placeId gives a View info for that id. A null id gives a New info that wraps a
     * fresh Place with an empty title and carries the finishAfterDone flag.
     */
    internal val info: EntriesContainerInfo<Place> = if (placeId != null) EntriesContainerInfo.View(placeId, Place::class.java) else EntriesContainerInfo.New(Place().createNewInstantWithTitle("") as Place, finishAfterDone, Place::class.java)

    @Provides
    @ActivityScope
    internal fun presenter(placeRepository: PlaceRepository, repositories: Repositories, photoStorage: PhotoStorage, entriesListCoordinator: EntriesListCoordinator, viewState: PlaceViewState, realm: Realm, schedulers: Schedulers): PlaceCoordinator {
        // The viewState argument is the scoped instance from viewState(), so the coordinator, the
        // event composer and the result composer receive the same object.
        return PlaceCoordinator(info, placeRepository, entriesListCoordinator, viewState, PlaceActionComposer(), PlaceEventComposer(info, viewState, placeRepository, repositories, photoStorage), PlaceResultComposer(viewState), realm, schedulers)
    }

    @Provides
    @ActivityScope
    fun viewState(): PlaceViewState = PlaceViewState()
}

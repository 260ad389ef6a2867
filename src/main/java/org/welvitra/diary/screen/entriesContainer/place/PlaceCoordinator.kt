/*
 * Fixes the generic entries-container coordinator to the Place model and PlaceViewState. Every
 * constructor argument is forwarded unchanged, in the order the base constructor expects.
 */
package org.welvitra.diary.screen.entriesContainer.place

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.ResultComposer
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.models.Place
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerCoordinator
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

/**
 * PlaceModule.presenter builds instances of this class. It passes the same info object that it
 * hands to PlaceEventComposer, so both work from one container description.
 */
class PlaceCoordinator (
        info: EntriesContainerInfo<Place>,
        repository: PlaceRepository,
        entriesListCoordinator: EntriesListCoordinator,
        viewState: PlaceViewState,
        actionComposer: PlaceActionComposer,
        eventComposer: PlaceEventComposer,
        resultComposer: ResultComposer,
        realm: Realm,
        schedulers: Schedulers) : BaseEntriesContainerCoordinator<Place, PlaceViewState> (info, repository, entriesListCoordinator, viewState, actionComposer, eventComposer, resultComposer, realm, schedulers)

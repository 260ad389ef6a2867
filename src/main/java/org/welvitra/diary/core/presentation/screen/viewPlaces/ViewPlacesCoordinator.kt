/*
 * Asks for the screen's medias once when the coordinator starts, and again whenever the place,
 * file or video databases report an update. Bursts of updates are debounced by 200 ms, so quick
 * changes give a single query. Because onStart sits after debounce, the first emission skips that
 * wait. Each trigger fires a QueryMediasEvent with the current viewState.places.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class ViewPlacesCoordinator(
        viewState: ViewPlacesViewState,
        eventComposer: ViewPlacesEventComposer,
        resultComposer: ViewPlacesResultComposer,
) : BaseCoordinator<ViewPlacesViewState, ViewPlacesEvent, ViewPlacesEventComposer>(
        viewType = "ViewPlaces",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer
){
    init {
        startEventEmission()

        // Example: updates at 0, 100 and 250 ms give one query at 450 ms, since each gap is under
        // 200 ms.
        EventBus.onDatabasesUpdatedFlow(PlaceModel, JIFileModel, VideoModel)
            .debounce(200)
            .onStart { emit(Unit) }
            .onEach {
                fireEvent(QueryMediasEvent(viewState.places))
            }
            .launchIn(coordinatorScope)
    }
}

/*
 * Drives the places timeline screen. It starts event emission and then subscribes to database
 * update signals for timeline records and places. Each signal fires a QueryEvent for the same
 * fixed place list, and the event composer turns that event into a use case.
 */
package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class TimelineForPlacesCoordinator(
    val places: List<String>,
    viewState: TimelineForPlacesViewState,
    eventComposer: TimelineForPlacesEventComposer,
    resultComposer: TimelineForPlacesResultComposer
) : BaseCoordinator<TimelineForPlacesViewState, TimelineForPlacesEvent, TimelineForPlacesEventComposer>(
    viewType = "TimelineForPlaces",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    /**
     * Emission is started before the subscription, so the first QueryEvent can be delivered.
     */
    init {
        startEventEmission()
        EventBus.onDatabasesUpdatedFlow(
            TimelineRecordModel, PlaceModel
        )
            .debounce(200)
            .onStart { emit(Unit) }
            .onEach {
                fireEvent(QueryEvent(places))
            }.launchIn(coordinatorScope)
    }
}

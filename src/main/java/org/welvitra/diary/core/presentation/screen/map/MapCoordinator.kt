/*
 * Coordinates map-screen events. Database updates re-query the current region. Place-search input
 * is throttled, then turned into either a search or a clear result. Events the coordinator hears
 * pass through a channel into a sampled stream, and destroy cancels that stream's scope.
 */
package org.welvitra.diary.core.presentation.screen.map

import common.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class MapCoordinator(
    viewState: MapViewState,
    eventComposer: MapEventComposer,
    resultComposer: MapResultComposer
) : BaseCoordinator<MapViewState, MapEvent, MapEventComposer>("Map", viewState, eventComposer, resultComposer) {

    /**
     * Separate scope on the main dispatcher for the search pipeline; destroy cancels it before the
     * base teardown.
     */
    private val scope = CoroutineScope(mainDispatcher)
    /**
     * Rendezvous channel: each send suspends until the collector below takes the event.
     */
    private val searchEventChannel: Channel<MapEvent> = Channel()

    init {
        startEventEmission()
        // listen to database
        EventBus.onDatabasesUpdatedFlow(TimelineRecordModel, PlaceModel)
            .debounce(200)
            .onEach {
                // re-query the current region
                viewState.region?.let {
                    // Debounce turns a burst of updates within 200 ms into one query; with a null
                    // region the update is ignored.
                    fireEvent(QueryEvent(it.toSerializable()))
                }
            }
            .launchIn(coordinatorScope)

        scope.launch {
            // listen to search events and return existing places
            searchEventChannel.consumeAsFlow()
                .filterIsInstance<SearchExistingPlacesEvent>()
                .sample(500)
                .collect {
                    // sample(500) passes at most the latest search event per 500 ms, so fast
                    // typing gives one search per window; a blank key clears results instead of
                    // searching.
                    if (it.searchKey.isBlank()) {
                        fireResult(ToClearResult)
                    } else {
                        fireEvent(DoSearchEvent(it.searchKey))
                    }
                }
        }

        listenToEvent {
            // Sending from a new coroutine keeps the listener from blocking while the rendezvous
            // send waits.
            scope.launch {
                searchEventChannel.send(it)
            }
        }
    }

    override fun destroy() {
        scope.cancel()
        super.destroy()
    }
}

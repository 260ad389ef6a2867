/*
 * Drives the backlog screen by turning database change notices into backlog queries. At
 * construction it fires a QueryBacklogEvent built from the current view state, which
 * BacklogEventComposer maps to a LoadBacklog use case and whose results BacklogResultComposer
 * folds back into that same state.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class BacklogCoordinator(
    viewState: BacklogViewState,
    eventComposer: BacklogEventComposer,
    resultComposer: BacklogResultComposer,
): BaseCoordinator<BacklogViewState, BacklogEvent, BacklogEventComposer>(
    "Backlog", viewState, eventComposer, resultComposer
) {
    init {
        startEventEmission()
        // Reload the backlog once at start and whenever schedulers or scheduled items change
        EventBus.onDatabasesUpdatedFlow(SchedulerModel, ScheduledItemModel)
            .debounce(200L)
            .onStart { emit(Unit) }
            .onEach {
                // Group type and filter are read from viewState each time the event fires, so
                // every reload uses the current settings; a null filter is passed as null.
                fireEvent(QueryBacklogEvent(viewState.groupType.toSerializable(), viewState.filter?.toSerializable()))
            }
            .launchIn(coordinatorScope)
    }
}

/*
 * Drives the medias screen by turning database changes into queries. On creation it starts event
 * emission, then fires a QueryEvent built from the view state's current configs. It fires once
 * immediately, and again whenever timeline-record or file databases report updates. The composer
 * passed in maps those events to use cases.
 */
package org.welvitra.diary.core.presentation.screen.medias

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import serializable.toSerializable

class MediasCoordinator(
    val repositories: Repositories,
    viewState: MediasViewState,
    eventComposer: MediasEventComposer,
    resultComposer: MediasResultComposer
): BaseCoordinator<MediasViewState, MediasEvent, MediasEventComposer>("Medias", viewState, eventComposer, resultComposer) {
    /**
     * Bursts of update signals within 300 ms collapse into one query. Because onStart comes after
     * debounce, the first query is not delayed.
     */
    init {
        startEventEmission()

        // Query once on start, then again whenever timeline records or files change
        EventBus.onDatabasesUpdatedFlow(TimelineRecordModel, JIFileModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach { fireEvent(QueryEvent(viewState.configs.toSerializable())) }
            .launchIn(coordinatorScope)
    }

}

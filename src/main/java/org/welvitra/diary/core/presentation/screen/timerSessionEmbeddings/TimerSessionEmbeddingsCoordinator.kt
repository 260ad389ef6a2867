/*
 * Drives the timer-session embeddings screen. On construction it starts event emission and asks
 * for the sessions of the given parent. It then asks for them again whenever the embedding
 * databases report an update. That listener runs in coordinatorScope, so its lifetime follows that
 * scope.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import entity.support.ScheduledItemIdentifier
import entity.support.storingId
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class TimerSessionEmbeddingsCoordinator(
    parentIdentifier: ScheduledItemIdentifier,
    viewState: TimerSessionEmbeddingsViewState,
    eventComposer: TimerSessionEmbeddingsEventComposer,
    resultComposer: TimerSessionEmbeddingsResultComposer
) : BaseCoordinator<TimerSessionEmbeddingsViewState, TimerSessionEmbeddingsEvent, TimerSessionEmbeddingsEventComposer>(
    "TimerSessionEmbeddings",
    viewState,
    eventComposer,
    resultComposer
) {
    init {
        // Emission is started before the first fireEvent call, so the initial load is fired only
        // once emission is running.
        startEventEmission()

        // The first load uses the constructor's parentIdentifier, while later reloads read the
        // parent from viewState.
        fireEvent(LoadTimerSessionsEvent(parentIdentifier.storingId))

        // Auto-reload when embeddings change in the DB
        EventBus.onDatabasesUpdatedFlow(EmbeddingModel)
            .debounce(200)
            .onEach {
                // The parent is read at each update rather than captured once, so reloads follow
                // the view state's current parent. A burst of updates less than 200 ms apart
                // yields one reload, after the last update.
                val parentStoringId = viewState.parentIdentifier.storingId
                fireEvent(LoadTimerSessionsEvent(parentStoringId))
            }
            .launchIn(coordinatorScope)
    }
}

/*
 * Fires the chart panel's LoadEvent once on creation and again whenever the embedding, tracking or
 * timeline record databases change, and passes its view state and composers straight to
 * BaseCoordinator.
 */
package org.welvitra.diary.core.presentation.screen.chartPanel

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class ChartPanelCoordinator(
    viewState: ChartPanelViewState,
    eventComposer: ChartPanelEventComposer,
    resultComposer: ChartPanelResultComposer,
) : BaseCoordinator<ChartPanelViewState, ChartPanelEvent, ChartPanelEventComposer>(
    "ChartPanel",
    viewState,
    eventComposer,
    resultComposer
) {
    init {
        startEventEmission()

        // Reload on start and whenever related databases change
        EventBus.onDatabasesUpdatedFlow(
            EmbeddingModel,
            TrackingRecordModel,
            TimelineRecordModel
        )
            .debounce(500)
            .onStart { emit(Unit) }
            .onEach { fireEvent(LoadEvent) }
            .launchIn(coordinatorScope)
    }
}

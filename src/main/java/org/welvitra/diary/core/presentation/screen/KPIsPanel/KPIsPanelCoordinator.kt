/*
 * Drives the KPIs panel screen by firing a LoadEvent once on creation and again whenever any of
 * the listed model databases reports an update. The event composer handed to BaseCoordinator turns
 * each LoadEvent into use cases.
 */
package org.welvitra.diary.core.presentation.screen.KPIsPanel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.generated.ViewType

@OptIn(ExperimentalCoroutinesApi::class)
class KPIsPanelCoordinator(
    viewState: KPIsPanelViewState,
    eventComposer: KPIsPanelEventComposer,
    resultComposer: KPIsPanelResultComposer
) : BaseCoordinator<KPIsPanelViewState, KPIsPanelEvent, KPIsPanelEventComposer>(
    ViewType.KPIsPanel,
    viewState,
    eventComposer,
    resultComposer
) {

    init {
        // Runs before the database subscription is launched, so event handling is already started
        // when onStart fires the first LoadEvent.
        startEventEmission()
        // Update signals from any of these eight models are debounced for 500 ms, so a burst of
        // writes produces a single reload only after half a second without further updates.
        EventBus.onDatabasesUpdatedFlow(
            EmbeddingModel,
            TaskModel,
            GoalModel,
            HabitModel,
            HabitRecordModel,
            TimelineRecordModel,
            TrackingRecordModel,
            ScheduledItemModel,
        ).debounce(500L)
            .onStart {
                // Because this sits after debounce, the initial emission is not delayed and loads
                // the panel as soon as collection starts.
                emit(Unit)
            }
            .onEach {
                fireEvent(LoadEvent)
            }
            .launchIn(coordinatorScope)
    }
}

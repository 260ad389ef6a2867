/*
 * Drives the day-structure-of-range screen by reloading its range. On creation it starts event
 * emission. It then watches database updates for day themes, day items, scheduled items and
 * schedulers. Each debounced signal becomes a LoadForRangeEvent built from the view state's
 * current range.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class DayStructureOfRangeCoordinator(
    viewState: DayStructureOfRangeViewState,
    eventComposer: DayStructureOfRangeEventComposer,
    resultComposer: DayStructureOfRangeResultComposer,
) : BaseCoordinator<DayStructureOfRangeViewState, DayStructureOfRangeEvent, DayStructureOfRangeEventComposer>(
    "DayStructureOfRange",
    viewState,
    eventComposer,
    resultComposer
) {

    /**
     * Because onStart comes after debounce, the first load fires at once. Later updates that
     * arrive within 300 ms of each other merge into one reload, which uses the range read at that
     * moment.
     */
    init {
        startEventEmission()
        // Reload the range on start and whenever the related databases change
        EventBus.onDatabasesUpdatedFlow(
            DayThemeInfoModel,
            DayItemModel,
            ScheduledItemModel,
            SchedulerModel
        )
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach { fireEvent(LoadForRangeEvent(viewState.range.toSerializable())) }
            .launchIn(coordinatorScope)
    }
}

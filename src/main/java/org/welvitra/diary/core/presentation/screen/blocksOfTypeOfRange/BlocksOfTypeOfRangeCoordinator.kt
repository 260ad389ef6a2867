/*
 * Runs the screen that loads blocks of a type over a range. On construction it starts event
 * emission. It then fires a load event once at once, and again whenever EventBus reports updates
 * to day items, day block infos, scheduled items or day themes. Updates are debounced by 500 ms
 * before they trigger a reload.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class BlocksOfTypeOfRangeCoordinator(
    viewState: BlocksOfTypeOfRangeViewState,
    eventComposer: BlocksOfTypeOfRangeEventComposer,
    resultComposer: BlocksOfTypeOfRangeResultComposer
) : BaseCoordinator<BlocksOfTypeOfRangeViewState, BlocksOfTypeOfRangeEvent, BlocksOfTypeOfRangeEventComposer>("BlocksOfTypeOfRange", viewState, eventComposer, resultComposer) {

    /**
     * Several updates within 500 ms yield one reload. Because onStart sits after debounce in the
     * chain, the initial emission goes straight to onEach and the first load is not delayed.
     */
    init {
        startEventEmission()

        // Load once on start, then reload whenever related day data changes
        EventBus.onDatabasesUpdatedFlow(DayItemModel, DayBlockInfoModel, ScheduledItemModel, DayThemeInfoModel)
            .debounce(500)
            .onStart { emit(Unit) }
            .onEach { fireEvent(LoadEvent) }
            .launchIn(coordinatorScope)
    }
}

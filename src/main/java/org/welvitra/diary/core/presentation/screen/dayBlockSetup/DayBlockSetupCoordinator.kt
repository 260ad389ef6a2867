/*
 * Drives the day block setup screen by starting event emission and then firing a load event
 * whenever the block info should be refreshed. Database update signals for DayBlockInfoModel feed
 * that flow, and onStart adds one emission right away. The flow is launched in coordinatorScope,
 * so it runs only as long as that scope.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class DayBlockSetupCoordinator(
    viewState: DayBlockSetupViewState,
    eventComposer: DayBlockSetupEventComposer,
    resultComposer: DayBlockSetupResultComposer
) :
    BaseCoordinator<DayBlockSetupViewState, DayBlockSetupEvent, DayBlockSetupEventComposer>("DayBlockSetup", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
        // Load once on start, then again whenever day block info changes in the database
        EventBus.onDatabasesUpdatedFlow(
            DayBlockInfoModel
        ).debounce(300).onStart { emit(Unit) }.onEach {
            // DayBlockSetupEventComposer turns each of these events into an entity Load use case.
            fireEvent(LoadBlockInfoEvent)
        }.launchIn(coordinatorScope)
    }
}

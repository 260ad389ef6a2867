/*
 * Drives the reschedule screen: it starts event emission, then loads past unfinished scheduled
 * items once at start and again after scheduled-item database updates. The loads run in
 * coordinatorScope.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import business.useCase.PlannerUseCase
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class ReschedulePlannerItemsCoordinator(repositories: Repositories, viewState: ReschedulePlannerItemsViewState, eventComposer: ReschedulePlannerItemsEventComposer, resultComposer: ReschedulePlannerItemsResultComposer)
    : BaseCoordinator<ReschedulePlannerItemsViewState, ReschedulePlannerItemsEvent, ReschedulePlannerItemsEventComposer>("ReschedulePlannerItems", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
        // debounce(300) turns a quick burst of updates into one load; onStart comes after it, so
        // the first load runs at once.
        EventBus.onDatabasesUpdatedFlow(ScheduledItemModel)
                .debounce(300)
                .onStart { emit(Unit) }
                .onEach {
                    // A today-scoped view state throws instead of loading, which ends this
                    // collection.
                    if (viewState.isForToday) throw IllegalArgumentException("not supported")
                    else {
                        processUseCase(PlannerUseCase.LoadPastUnfinishedScheduledItems(repositories))
                    }
                }
                .launchIn(coordinatorScope)
    }
}

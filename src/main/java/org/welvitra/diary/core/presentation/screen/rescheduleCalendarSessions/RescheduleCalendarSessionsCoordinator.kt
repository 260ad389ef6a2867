/*
 * Drives the rescheduling screen by loading unfinished calendar sessions. On creation it starts
 * event emission, then subscribes to database updates for scheduled items, and the subscription is
 * disposed when the coordinator is destroyed. Each update, after passing through
 * debounceMillisMain(300), sends one load use case to processUseCase. The view state's isForToday
 * flag is read on every reload and chooses between today's sessions and past ones.
 */
package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import business.useCase.PlannerUseCase
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.observable.subscribe
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain

class RescheduleCalendarSessionsCoordinator(
    repositories: Repositories,
    viewState: RescheduleCalendarSessionsViewState,
    eventComposer: RescheduleCalendarSessionsEventComposer,
    resultComposer: RescheduleCalendarSessionsResultComposer
) : BaseCoordinator<RescheduleCalendarSessionsViewState, RescheduleCalendarSessionsEvent, RescheduleCalendarSessionsEventComposer>(
    viewType = "RescheduleCalendarSessions",
    eventComposer = eventComposer,
    resultComposer = resultComposer,
    viewState = viewState,
) {
    init {
        // Called before subscribing, so it runs before the first processUseCase call that the
        // subscription triggers.
        startEventEmission()
        // Reload the sessions once at start and whenever scheduled items change
        disposeOnDestroy(
            EventBus.onDatabasesUpdated(ScheduledDateItemModel).debounceMillisMain(300)
                .startWithValue(Any()).subscribe(onNext = {
                    processUseCase(
                        if (viewState.isForToday)
                            PlannerUseCase.LoadTodayUnfinishedCalendarSessionsForRescheduling(repositories)
                        else
                            PlannerUseCase.LoadPastUnfinishedCalendarSessions(repositories)
                    )
                })
        )
    }
}

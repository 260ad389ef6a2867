/*
 * Drives loading for the upcoming calendar sessions screen. On creation it starts event emission,
 * then listens for database updates to scheduled date items and date schedulers. Each update
 * becomes a LoadEvent built from the current view state, and the event composer maps that event to
 * a use case.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import com.badoo.reaktive.observable.startWithValue
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import serializable.toSerializable

class UpcomingCalendarSessionsCoordinator(
        viewState: UpcomingCalendarSessionsViewState,
        eventComposer: UpcomingCalendarSessionsEventComposer,
        resultComposer: UpcomingCalendarSessionsResultComposer
) : BaseCoordinator<UpcomingCalendarSessionsViewState, UpcomingCalendarSessionsEvent, UpcomingCalendarSessionsEventComposer>(
        "UpcomingCalendarSessions",
        viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
        disposeOnDestroy(
                EventBus.onDatabasesUpdated(ScheduledDateItemModel, DateSchedulerModel)
                        .debounceMillisMain(300)
                        .startWithValue(Any())
                        .subscribeThreadLocal {
                            fireEvent(LoadEvent(viewState.filter?.toSerializable(), viewState.range?.toSerializable(), viewState.includeBacklog,
                                    viewState.priority?.map { it.toSerializable()}, viewState.block?.map { it.toSerializable() }
                                    ))
                        }
        )
    }
}

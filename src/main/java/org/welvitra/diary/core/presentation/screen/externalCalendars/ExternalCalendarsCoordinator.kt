/*
 * Coordinator for the external calendars screen, which starts event emission and keeps the screen
 * reloaded. Each reload goes through fireEvent as a LoadEvent, and the event composer turns that
 * event into use cases. The reload subscription runs in coordinatorScope.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class ExternalCalendarsCoordinator(
    viewState: ExternalCalendarsViewState,
    eventComposer: ExternalCalendarsEventComposer,
    resultComposer: ExternalCalendarsResultComposer
) : BaseCoordinator<ExternalCalendarsViewState, ExternalCalendarsEvent, ExternalCalendarsEventComposer>(
    "ExternalCalendars",
    viewState,
    eventComposer,
    resultComposer
) {
    /**
     * Updates that arrive within 500 ms of each other collapse into one LoadEvent. Because onStart
     * comes after debounce, its initial Unit is not delayed, so the first load fires at once.
     */
    init {
        startEventEmission()

        // Reload on start and whenever scheduler or integration data changes
        EventBus.onDatabasesUpdatedFlow(SchedulerModel, IntegrationModel)
            .debounce(500L)
            .onStart { emit(Unit) }
            .onEach { fireEvent(LoadEvent) }
            .launchIn(coordinatorScope)
    }
}

/*
 * Drives the reorder screen. On construction it starts event emission and fires one QueryEvent. It
 * fires another each time the database-update flow for the screen's model emits. The events go
 * through fireEvent, and the composer given to the base class maps each one to use cases.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class ReorderCoordinator(
    repositories: Repositories,
    viewState: ReorderViewState,
    eventComposer: ReorderEventComposer,
    resultComposer: ReorderResultComposer
) : BaseCoordinator<ReorderViewState, ReorderEvent, ReorderEventComposer>("Reorder", viewState, eventComposer, resultComposer) {


    /**
     * Emission is started before the first query() call. The flow collection runs in
     * coordinatorScope, so it is cancelled along with that scope.
     */
    init {
        startEventEmission()

        query()

        // Re-query whenever the databases for this model are updated
        EventBus.onDatabasesUpdatedFlow(viewState.model).onEach {
            query()
        }.launchIn(coordinatorScope)
    }

    /**
     * Both the initial load and every database update fire QueryEvent through this method.
     */
    private fun query() {
        fireEvent(QueryEvent)
    }
}

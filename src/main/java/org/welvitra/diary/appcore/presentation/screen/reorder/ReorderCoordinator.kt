/*
 * Drives the reorder screen by firing QueryEvent when created and again each time the event bus
 * reports a database update for the view state's model.
 */
package org.welvitra.diary.appcore.presentation.screen.reorder

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class ReorderCoordinator(
	repositories: Repositories,
	viewState: ReorderViewState,
	eventComposer: ReorderEventComposer,
	resultComposer: ReorderResultComposer
) : BaseCoordinator<ReorderViewState, ReorderEvent, ReorderEventComposer>(
	"Reorder",
	viewState,
	eventComposer,
	resultComposer
) {
	init {
		// Emission is started before query() so that the first QueryEvent is fired only after
		// emission is already running.
		startEventEmission()
		query()
		// Re-query whenever the database for this model changes
		disposeOnDestroy(
			EventBus.onDatabasesUpdated(viewState.model).subscribeThreadLocal {
				query()
			})
	}


	private fun query() {
		fireEvent(QueryEvent)
	}

}

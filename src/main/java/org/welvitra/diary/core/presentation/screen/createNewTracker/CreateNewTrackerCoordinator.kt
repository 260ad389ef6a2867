/*
 * Passes this screen's view state and its event and result composers to the base coordinator under
 * the "CreateNewTracker" name, then starts event emission and fires the template-loading event
 * while being constructed.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class CreateNewTrackerCoordinator(
        viewState: CreateNewTrackerViewState,
        eventComposer: CreateNewTrackerEventComposer,
        resultComposer: CreateNewTrackerResultComposer
) : BaseCoordinator<CreateNewTrackerViewState, CreateNewTrackerEvent, CreateNewTrackerEventComposer>(
        "CreateNewTracker",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        startEventEmission()
        // Fired only after emission has started, so building the coordinator is enough to request
        // the templates.
        fireEvent(LoadTemplatesEvent)
    }
}
